package com.cyletec.cardscreator.events;

import com.cyletec.cardscreator.model.CyletecImage;

/**
 * Posted on the bus when the user taps an emoji page.
 */
public class EmojiSelectedEvent {

    private final CyletecImage selectedEmoji;

    public EmojiSelectedEvent(CyletecImage selectedEmoji) {
        this.selectedEmoji = selectedEmoji;
    }

    public CyletecImage getSelectedEmoji() {
        return selectedEmoji;
    }
}
