/*
 * Shows consent dialogs and records the answers in the "localPreferences" shared preferences.
 * showCookiesDialog offers a cookies notice to European users. showGDPRDialog shows a policy page
 * in a WebView inside a non-cancelable dialog for GDPR countries. Its cancel button leads to
 * showGDPRSecondDialog, whose negative button finishes the activity. Accepting in either GDPR
 * dialog stores false under GDPR_KEY and runs the callback, so later calls go straight to the
 * callback. Button choices, link taps and page-load errors are logged as Firebase Analytics
 * events.
 */
package com.cyletec.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyletec.cardscreator.R;

import java.util.Locale;

public class CookiesDialogHelper {
    /**
     * Event names: the first records the chosen button or link under "selected", the second
     * carries a "result" of "error" or "success".
     */
    private static final String GDPR_FIREBASE_EVENT = "GDPR_EVENT";
    private static final String GDPR_LOAD_FIREBASE_EVENT = "GDPR_LOAD_EVENT";
    /**
     * Read with a default of true and set to false once the policy is accepted, so true means the
     * dialog is still due.
     */
    private static final String GDPR_KEY = "gdpr_key";

    @Deprecated
    public static void showCookiesDialog(final Context context, final String url) {
        // The GDPR dialogs use this same preferences file.
        final SharedPreferences settings = context.getSharedPreferences("localPreferences", Context.MODE_PRIVATE);
        // Defaults to true, so the notice keeps appearing until the OK button stores false.
        boolean isFirstRun = settings.getBoolean("isFirstRun", true);

        if (isFirstRun) {
            // Outside Europe nothing is shown and the flag stays true, so the country check runs
            // again on every call.
            if (CountryHelper.isEuropeanCountry(context)) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.cookies)
                        .setMessage(R.string.cookies_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.more_details, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // With an empty url nothing opens. Either way this button stores
                                // nothing, so the notice returns on the next call.
                                if (url.length() > 0) {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(url));
                                    context.startActivity(i);
                                    dialog.dismiss();
                                }
                            }
                        })
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                settings.edit().putBoolean("isFirstRun", false).apply();
                            }
                        })
                        .show();
            }
        }
    }

    public interface GDPRDialogCallback {
        void onPrivacyPolicyAccepted();
    }

    /**
     * Shows the first GDPR dialog only while the flag is true and CountryHelper.isGDPRCountry
     * accepts the device against forbiddenCountries; in every other case a non-null callback runs
     * at once.
     */
    public static void showGDPRDialog(final Activity activity, String firstDialogPolicyUrl, final String secondDialogPolicyUrl, final String[] forbiddenCountries, final GDPRDialogCallback gdprDialogCallback) {
        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        final SharedPreferences settings = activity.getSharedPreferences("localPreferences", Context.MODE_PRIVATE);
        // Stays true until an accept button stores false under GDPR_KEY, which is exactly when the
        // dialog is still needed.
        boolean isPrivacyAccepted = settings.getBoolean(GDPR_KEY, true);
        if (isPrivacyAccepted && CountryHelper.isGDPRCountry(activity, forbiddenCountries)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Not cancelable, so back presses and outside taps cannot close it; only the buttons
            // do.
            builder.setCancelable(false);

            final WebView webView = new WebView(activity);
            // Appends the device language and platform; with language "en" the request ends in
            // ?lang=en&os=android.
            webView.loadUrl(firstDialogPolicyUrl + "?lang=" + Locale.getDefault().getLanguage() + "&os=android");
            webView.getSettings().setDefaultFontSize(14);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    webView.loadUrl(url);

                    return true;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);

                    Bundle bundle = new Bundle();
                    bundle.putString("result", "error");
                    firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundle);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);

                    Bundle bundle = new Bundle();
                    bundle.putString("result", "error");
                    firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundle);
                }
            });

            // A tapped link is logged as a policy read plus a "success" load result, then opened
            // in an external app through ACTION_VIEW. Returning true stops the WebView from
            // navigating itself.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Bundle bundle = new Bundle();
                    bundle.putString("selected", "read_privacy_policy");
                    firebaseAnalytics.logEvent(GDPR_FIREBASE_EVENT, bundle);

                    Bundle bundleSuccess = new Bundle();
                    bundleSuccess.putString("result", "success");
                    firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundleSuccess);

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(i);

                    return true;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Load failures, including the HTTP error responses handled below, are logged
                    // with result "error", and the dialog stays usable.
                    super.onReceivedError(view, request, error);

                    Bundle bundle = new Bundle();
                    bundle.putString("result", "error");
                    firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundle);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);

                    Bundle bundle = new Bundle();
                    bundle.putString("result", "error");
                    firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundle);
                }
            });

            builder.setView(webView);

            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bundle bundle = new Bundle();
                    bundle.putString("selected", "first_accepted");
                    firebaseAnalytics.logEvent(GDPR_FIREBASE_EVENT, bundle);

                    // Clearing the flag makes later showGDPRDialog calls skip the dialog and
                    // invoke the callback directly.
                    settings.edit().putBoolean(GDPR_KEY, false).apply();

                    if (gdprDialogCallback != null) {
                        gdprDialogCallback.onPrivacyPolicyAccepted();
                    }

                    dialog.dismiss();
                }
            });

            builder.setNegativeButton(R.string.cancel_gdpr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bundle bundle = new Bundle();
                    bundle.putString("selected", "first_canceled");
                    firebaseAnalytics.logEvent(GDPR_FIREBASE_EVENT, bundle);

                    // Declining stores nothing and moves on to a second dialog, whose accept
                    // button has the same effect as this one.
                    showGDPRSecondDialog(activity, secondDialogPolicyUrl, gdprDialogCallback);
                }
            });

            builder.show();
        } else if (gdprDialogCallback != null) {
            gdprDialogCallback.onPrivacyPolicyAccepted();
        }
    }

    /**
     * Second-chance dialog with the same WebView and logging behavior as the first; its only
     * choices are accepting or closing the activity.
     */
    public static void showGDPRSecondDialog(final Activity activity, String url, final GDPRDialogCallback gdprDialogCallback) {
        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        final SharedPreferences settings = activity.getSharedPreferences("localPreferences", Context.MODE_PRIVATE);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);

        final WebView webView = new WebView(activity);
        webView.loadUrl(url + "?lang=" + Locale.getDefault().getLanguage() + "&os=android");
        webView.getSettings().setDefaultFontSize(14);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);

                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                Bundle bundle = new Bundle();
                bundle.putString("result", "error");
                firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundle);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                Bundle bundle = new Bundle();
                bundle.putString("result", "error");
                firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundle);
            }
        });

        // Link taps are handled as in the first dialog: logged, then opened outside the app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Bundle bundle = new Bundle();
                bundle.putString("selected", "read_privacy_policy");
                firebaseAnalytics.logEvent(GDPR_FIREBASE_EVENT, bundle);

                Bundle bundleSuccess = new Bundle();
                bundleSuccess.putString("result", "success");
                firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundleSuccess);

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(i);

                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                Bundle bundle = new Bundle();
                bundle.putString("result", "error");
                firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundle);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                Bundle bundle = new Bundle();
                bundle.putString("result", "error");
                firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundle);
            }
        });

        builder.setView(webView);

        builder.setPositiveButton(R.string.accept_and_continue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                bundle.putString("selected", "second_accepted");
                firebaseAnalytics.logEvent(GDPR_FIREBASE_EVENT, bundle);

                // Uses the same key as the first dialog, so accepting here also suppresses future
                // dialogs.
                settings.edit().putBoolean(GDPR_KEY, false).apply();

                if (gdprDialogCallback != null) {
                    gdprDialogCallback.onPrivacyPolicyAccepted();
                }

                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.close_app, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                bundle.putString("selected", "second_canceled");
                firebaseAnalytics.logEvent(GDPR_FIREBASE_EVENT, bundle);

                // Only the activity is finished and the flag stays true, so the first dialog
                // appears again the next time showGDPRDialog runs.
                activity.finish();
            }
        });

        builder.show();
    }
}
