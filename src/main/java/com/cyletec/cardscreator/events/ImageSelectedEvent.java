package com.cyletec.cardscreator.events;

import com.cyletec.cardscreator.model.CyletecImage;

/**
 * Posted on the bus when the user taps an image page.
 */
public class ImageSelectedEvent {

    private final CyletecImage selectedImage;

    public ImageSelectedEvent(CyletecImage selectedImage) {
        this.selectedImage = selectedImage;
    }

    public CyletecImage getSelectedImage() {
        return selectedImage;
    }
}
