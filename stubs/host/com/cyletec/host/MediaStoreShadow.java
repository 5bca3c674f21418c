/*
 * Stand-in for the system's MediaStore.Images.Media.getBitmap under Robolectric. Robolectric keeps
 * what the app writes to a MediaStore Uri (its own media provider), but its shadow of getBitmap
 * never reads it and answers a blank bitmap; this one decodes what is stored at the Uri, as the
 * system does. Tests take it with @Config(shadows = MediaStoreShadow.class) or through
 * robolectric.properties (shadows=com.cyletec.host.MediaStoreShadow).
 */
package com.cyletec.host;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

@Implements(MediaStore.Images.Media.class)
public class MediaStoreShadow {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        try (InputStream in = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
