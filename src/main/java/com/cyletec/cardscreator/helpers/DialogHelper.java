package com.cyletec.cardscreator.helpers;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.cyletec.cardscreator.ui.dialogs.FontTypeDialogFragment;
import com.cyletec.cardscreator.ui.dialogs.TextSizeDialogFragment;

/**
 * Shows the card text dialogs. Nothing is shown once the activity is gone or finishing, or without
 * a FragmentManager (a fragment that is not attached has neither).
 */
public class DialogHelper {

    private static final String TEXT_SIZE_DIALOG_TAG = "text_size_dialog";
    private static final String FONT_TYPE_DIALOG_TAG = "font_type_dialog";

    public static void showTextSizeDialog(Activity activity, FragmentManager fragmentManager,
                                          TextSizeDialogFragment.OnTextSizeDialogCallback callback) {
        if (activity != null && !activity.isFinishing() && fragmentManager != null) {
            TextSizeDialogFragment.newInstance(callback).show(fragmentManager, TEXT_SIZE_DIALOG_TAG);
        }
    }

    public static void showFontTypeDialog(Activity activity, FragmentManager fragmentManager,
                                          FontTypeDialogFragment.OnFontTypeDialogCallback callback) {
        if (activity != null && !activity.isFinishing() && fragmentManager != null) {
            FontTypeDialogFragment.newInstance(callback).show(fragmentManager, FONT_TYPE_DIALOG_TAG);
        }
    }
}
