package com.cyletec.cardscreator.ui.interactors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.cyletec.cardscreator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares images and text with other apps through the system chooser.
 */
public class ImageActionsInteractor {

    private static final String TAG = ImageActionsInteractor.class.getSimpleName();

    /**
     * Writes the bitmap as a JPEG to filesDir/temp_images_dir/temp_image_share, overwriting the
     * previous share, and offers it through the FileProvider with read permission. A missing
     * bitmap (an image that could not be read) or a write failure is only logged.
     */
    public void shareImage(Context ctx, Bitmap bitmap) {
        if (bitmap == null) {
            Log.e(TAG, "no image to share");
            return;
        }
        File directory = new File(ctx.getFilesDir(), ctx.getString(R.string.temp_images_dir));
        directory.mkdirs();
        File file = new File(directory, ctx.getString(R.string.temp_image_share));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "can't write the image to share", e);
            return;
        }
        Uri uri = FileProvider.getUriForFile(ctx, ctx.getString(R.string.authorities), file);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(ctx, intent);
    }

    public void shareText(Context ctx, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startChooser(ctx, intent);
    }

    private void startChooser(Context ctx, Intent intent) {
        Intent chooser = Intent.createChooser(intent, ctx.getString(R.string.share));
        // Starting from a non-Activity context needs a new task.
        if (!(ctx instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(chooser);
    }
}
