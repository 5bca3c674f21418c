/*
 * Receives image-list results, plus a separate callback for when the favorites lookup finds
 * nothing.
 */
package com.cyletec.cardscreator.ui.listeners;

import com.cyletec.cardscreator.model.CyletecImage;

import java.util.List;

public interface OnImagesGalleryListener extends BaseListener {

    void onSuccess(List<CyletecImage> cyletecImages);

    void onNoFavorites();

}
