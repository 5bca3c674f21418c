/*
 * Drives the emoji screen. It shows loading and asks the interactor for emojis with itself as the
 * listener, then hides loading and passes the list or the error resource to the view.
 */
package com.cyletec.cardscreator.ui.presenters;

import com.cyletec.cardscreator.model.CyletecImage;
import com.cyletec.cardscreator.ui.interactors.EmojisInteractor;
import com.cyletec.cardscreator.ui.listeners.OnEmojisListener;

import java.util.List;

public class CardEmojisPresenter implements OnEmojisListener {

    private EmojisInteractor emojisInteractor;
    /**
     * Held strongly for the presenter's lifetime, and the asynchronous interactor callbacks use it
     * directly.
     */
    private View view;

    public CardEmojisPresenter(View view) {
        this.view = view;
        initialize();
    }

    private void initialize() {
        emojisInteractor = new EmojisInteractor();
    }

    public void getEmojis() {
        // Loading is shown before the request because both onSuccess and onError begin by hiding
        // it.
        view.showLoading();
        emojisInteractor.getEmojis(this);
    }

    @Override
    public void onSuccess(List<CyletecImage> cyletecImages) {
        view.hideLoading();
        view.showEmojis(cyletecImages);
    }

    @Override
    public void onError(int errorRes) {
        view.hideLoading();
        view.showError(errorRes);
    }

    public interface View extends BaseView {

        void showEmojis(List<CyletecImage> cyletecImages);

    }
}
