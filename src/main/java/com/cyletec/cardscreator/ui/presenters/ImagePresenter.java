/*
 * Serves the image gallery screen. It loads either remote gallery images for the device language
 * or local favorites, and it routes sharing of a bitmap or text to ImageActionsInteractor. Both
 * loads use the same onSuccess, so the view shows whichever list arrives; favorites answer during
 * getFavourites itself.
 */
package com.cyletec.cardscreator.ui.presenters;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyletec.cardscreator.model.CyletecImage;
import com.cyletec.cardscreator.ui.interactors.ImageActionsInteractor;
import com.cyletec.cardscreator.ui.interactors.ImagesInteractor;
import com.cyletec.cardscreator.ui.listeners.OnImagesGalleryListener;

import java.util.List;
import java.util.Locale;

public class ImagePresenter implements OnImagesGalleryListener {

    private View view;
    /**
     * Package-private interactors created in initialize; the gallery and favorites calls pass this
     * presenter as their listener.
     */
    ImagesInteractor imagesInteractor;
    ImageActionsInteractor imageActionsInteractor;

    public ImagePresenter(View view) {
        this.view = view;
        initialize();
    }

    private void initialize() {
        imagesInteractor = new ImagesInteractor();
        imageActionsInteractor = new ImageActionsInteractor();
    }

    public void getGalleryImages() {
        view.showLoading();
        String language = Locale.getDefault().getLanguage();
        imagesInteractor.getImagesGallery(language, this);
    }

    public void getFavourites(Context ctx) {
        // showLoading runs first because the favorites lookup calls back synchronously and hides
        // loading before getFavourites returns.
        view.showLoading();
        imagesInteractor.getFavourites(ctx, this);
    }

    public void shareImage(Context ctx, Bitmap bitmap){
        imageActionsInteractor.shareImage(ctx, bitmap);
    }

    public void shareText(Context ctx, String text){
        imageActionsInteractor.shareText(ctx, text);
    }

    @Override
    public void onSuccess(List<CyletecImage> cyletecImages) {
        view.hideLoading();
        view.showImages(cyletecImages);
    }

    /**
     * Reached when favorites are null or empty; it hides loading and shows the empty-favorites
     * state in place of an empty list.
     */
    @Override
    public void onNoFavorites() {
        view.hideLoading();
        view.showNoFavourites();
    }

    @Override
    public void onError(int errorRes) {
        view.hideLoading();
        view.showError(errorRes);
    }

    public interface View extends BaseView {

        void showImages(List<CyletecImage> cyletecImages);

        void showNoFavourites();

    }
}
