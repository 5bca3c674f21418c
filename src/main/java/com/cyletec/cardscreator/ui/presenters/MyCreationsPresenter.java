/*
 * Lists the image files stored in the app's private directory and shares a chosen bitmap, using
 * the context supplied at construction for both. getCreations runs synchronously, so the view
 * receives showImages or showNoCreations before the call returns.
 */
package com.cyletec.cardscreator.ui.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.cyletec.cardscreator.ui.interactors.ImageActionsInteractor;
import com.cyletec.cardscreator.ui.interactors.ImagesInteractor;
import com.cyletec.cardscreator.ui.listeners.OnMyCreationsListener;

import java.util.List;

public class MyCreationsPresenter implements OnMyCreationsListener {

    ImagesInteractor imagesInteractor;
    ImageActionsInteractor imageActionsInteractor;
    private View view;
    Context mCtx;

    public MyCreationsPresenter(Context ctx, View view) {
        this.view = view;
        this.mCtx = ctx;
        initialize();
    }

    private void initialize() {
        imagesInteractor = new ImagesInteractor();
        imageActionsInteractor = new ImageActionsInteractor();
    }

    public void getCreations() {
        view.showLoading();
        // The interactor calls back before returning, so loading is shown and hidden within this
        // one call.
        imagesInteractor.getCreations(mCtx, this);
    }

    public void shareImage(Bitmap bitmap){
        imageActionsInteractor.shareImage(mCtx, bitmap);
    }

    @Override
    public void onSuccess(List<Uri> uris) {
        view.hideLoading();
        view.showImages(uris);
    }

    /**
     * Called when the creations directory holds no files; loading is hidden before the empty state
     * is shown.
     */
    @Override
    public void onNoCreations() {
        view.hideLoading();
        view.showNoCreations();
    }

    @Override
    public void onError(int errorRes) {
        view.hideLoading();
        view.showError(errorRes);
    }

    public interface View extends BaseView {

        void showImages(List<Uri> uris);

        void showNoCreations();

    }
}
