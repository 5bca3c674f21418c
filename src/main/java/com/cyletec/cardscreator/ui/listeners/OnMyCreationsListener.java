/*
 * Receives saved creations as file Uris, or a callback when none exist.
 */
package com.cyletec.cardscreator.ui.listeners;

import android.net.Uri;

import java.util.List;

public interface OnMyCreationsListener extends BaseListener {

    void onSuccess(List<Uri> uris);

    void onNoCreations();

}
