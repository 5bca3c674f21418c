package com.cyletec.cardscreator.helpers;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads an image from a URL or a file/content Uri string into an ImageView.
 */
public class PicassoHelper {

    public static void load(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(url).into(imageView);
    }
}
