package com.cyletec.cardscreator.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A gallery category as the server sends it: a title, a cover image URL and its images. Gson
 * fills the fields by these names.
 */
public class Category implements Parcelable {

    private String title;
    private String image;
    private List<CyletecImage> cyletecImages;

    /**
     * An entry made by the app itself, with no images, such as the one that creates a card.
     */
    public Category(String title, String image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public List<CyletecImage> getCyletecImages() {
        return cyletecImages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (title, image, images) must match the read order in the Parcel
        // constructor.
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeTypedList(this.cyletecImages);
    }

    protected Category(Parcel in) {
        this.title = in.readString();
        this.image = in.readString();
        this.cyletecImages = in.createTypedArrayList(CyletecImage.CREATOR);
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
