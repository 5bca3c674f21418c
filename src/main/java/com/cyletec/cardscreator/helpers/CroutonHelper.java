/*
 * Turns a string resource into a coloured Crouton. The two public entry points differ only in the
 * background colour they pass, and both go through show, which resolves the message text and picks
 * the group the Crouton is placed in.
 */
package com.cyletec.cardscreator.helpers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.cyletec.cardscreator.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Shows short messages as Croutons inside the layout's croutonHandle, or at the top of the
 * activity's content when the layout has none.
 */
public class CroutonHelper {

    public static void showErrorMessage(Activity activity, @StringRes int messageId) {
        show(activity, messageId, R.color.crouton_alert);
    }

    public static void showConfirmMessage(Activity activity, @StringRes int messageId) {
        show(activity, messageId, R.color.crouton_confirm);
    }

    private static void show(Activity activity, @StringRes int messageId, @ColorRes int colorId) {
        // The colour is passed as a resource id, not a resolved colour value.
        Style style = new Style.Builder().setBackgroundColor(colorId).build();
        View handle = activity.findViewById(R.id.croutonHandle);
        // instanceof is false both for a missing croutonHandle and for one that is not a
        // ViewGroup. In either case the activity's content frame holds the message instead.
        ViewGroup viewGroup = handle instanceof ViewGroup
                ? (ViewGroup) handle : (ViewGroup) activity.findViewById(android.R.id.content);
        Crouton.makeText(activity, activity.getString(messageId), style, viewGroup).show();
    }
}
