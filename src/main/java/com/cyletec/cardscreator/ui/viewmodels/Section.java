/*
 * Plain holder of a section's id and the string and drawable resource ids shown for it;
 * MainSectionsRenderer reads the two resource ids to fill its row.
 */
package com.cyletec.cardscreator.ui.viewmodels;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class Section {
    private int id;
    @StringRes
    private int nameResourceId;
    @DrawableRes
    private int imageResourceId;

    public Section() {
    }

    /**
     * Arguments are id, then the name string resource, then the image drawable resource; swapping
     * the last two would still compile.
     */
    public Section(int id, int nameResourceId, int imageResourceId) {
        this.id = id;
        this.nameResourceId = nameResourceId;
        this.imageResourceId = imageResourceId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNameResourceId() {
        return nameResourceId;
    }

    public void setNameResourceId(int nameResourceId) {
        this.nameResourceId = nameResourceId;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }
}
