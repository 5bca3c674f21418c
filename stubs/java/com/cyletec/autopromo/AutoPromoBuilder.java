// Stand-in for AutoPromoBuilder of the maker's cross-promotion library (com.cyletec.autopromo),
// which is not published: an ad service, so it shows nothing.
package com.cyletec.autopromo;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

public class AutoPromoBuilder {
    public static void showPromoDialog(Activity activity, FragmentManager fragmentManager, int count) {
        Log.i("AutoPromoBuilder", "showPromoDialog: stand-in, no promotion");
    }
}
