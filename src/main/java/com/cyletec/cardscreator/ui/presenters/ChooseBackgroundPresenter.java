/*
 * Loads background images for the current device language and shows them on its view, showing the
 * loading indicator before the asynchronous request and hiding it when the result arrives.
 */
package com.cyletec.cardscreator.ui.presenters;

import com.cyletec.cardscreator.R;
import com.cyletec.cardscreator.model.CyletecImage;
import com.cyletec.cardscreator.ui.interactors.ImagesInteractor;
import com.cyletec.cardscreator.ui.listeners.OnImagesGalleryListener;

import java.util.List;
import java.util.Locale;

public class ChooseBackgroundPresenter implements OnImagesGalleryListener {

    private ImagesInteractor imagesInteractor;
    private View view;

    public ChooseBackgroundPresenter(View view) {
        this.view = view;
        initialize();
    }

    private void initialize() {
        imagesInteractor = new ImagesInteractor();
    }

    public void loadBackgroundImages() {
        view.showLoading();
        // getLanguage gives the locale's language code, for example "es" for a Spanish locale, and
        // it is passed to the API as the lang parameter.
        String language = Locale.getDefault().getLanguage();
        imagesInteractor.getBackgrounds(language ,this);
    }

    @Override
    public void onSuccess(List<CyletecImage> cyletecImages) {
        view.hideLoading();
        view.showBackgroundImages(cyletecImages);
    }

    @Override
    public void onError(int errorRes) {
        view.hideLoading();
        // The incoming errorRes is ignored, so every failure, including a service error, is shown
        // as the generic error string.
        view.showError(R.string.error);
    }

    /**
     * getBackgrounds only calls onSuccess or onError, so the background request never reaches this
     * callback; it exists to satisfy OnImagesGalleryListener.
     */
    @Override
    public void onNoFavorites() {
        //Do nothing
    }

    public interface View extends BaseView {

        void showBackgroundImages(List<CyletecImage> cyletecImages);

    }
}
