/*
 * Stores an image record in Realm keyed by id and lets it pass between Android components as a
 * Parcelable. The parcel constructor reads id, url, text and the background flag in the same order
 * writeToParcel writes them, and CREATOR wires that constructor in for unparceling.
 */
package com.cyletec.cardscreator.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CyletecImage extends RealmObject implements Parcelable {

    public static final String PRIMARY_KEY_FIELD = "id";

    @PrimaryKey
    private int id;
    private String url;
    private String text;
    private boolean customBackground;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        // Read as https; the stored url stays as it is, and a missing one reads as null.
        return url == null ? null : url.replace("http://", "https://");
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isCustomBackground() {
        return customBackground;
    }

    public void setCustomBackground(boolean customBackground) {
        this.customBackground = customBackground;
    }

    @Override
    public String toString() {
        // Only the id appears, so two images with the same id print alike.
        return "CyletecImage{" +
                "id=" + id +
                "}";
    }

    /**
     * No-argument constructor, which Realm needs in order to create its managed objects.
     */
    public CyletecImage() {
    }

    public CyletecImage(int id, String url, String text) {
        this.id = id;
        this.text = text;
        this.url = url;
        // Images built with this constructor start as non-custom backgrounds.
        this.customBackground = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.url);
        dest.writeString(this.text);
        // The flag goes into the parcel as one byte, 1 or 0, and the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.customBackground ? (byte) 1 : (byte) 0);
    }

    protected CyletecImage(Parcel in) {
        this.id = in.readInt();
        this.url = in.readString();
        this.text = in.readString();
        this.customBackground = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CyletecImage> CREATOR = new Parcelable.Creator<CyletecImage>() {
        @Override
        public CyletecImage createFromParcel(Parcel source) {
            return new CyletecImage(source);
        }

        @Override
        public CyletecImage[] newArray(int size) {
            return new CyletecImage[size];
        }
    };
}
