/*
 * Receives the outcome of an emoji fetch: the image list on success, or an error resource id.
 */
package com.cyletec.cardscreator.ui.listeners;

import com.cyletec.cardscreator.model.CyletecImage;

import java.util.List;

public interface OnEmojisListener extends BaseListener {

    void onSuccess(List<CyletecImage> cyletecImages);

}
