/*
 * Lets the finished-card screen share a bitmap by delegating to ImageActionsInteractor with the
 * context given at construction.
 */
package com.cyletec.cardscreator.ui.presenters;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyletec.cardscreator.ui.interactors.ImageActionsInteractor;

public class FinishCardPresenter {

    private ImageActionsInteractor imageActionsInteractor;
    private View view;
    /**
     * Kept for the presenter's lifetime and handed to each share call, so the constructor's caller
     * decides which context sharing uses.
     */
    private Context mCtx;

    public FinishCardPresenter(Context ctx, View view) {
        this.view = view;
        this.mCtx = ctx;
        initialize();
    }

    private void initialize() {
        imageActionsInteractor = new ImageActionsInteractor();
    }

    public void shareImage(Bitmap bitmap){
        imageActionsInteractor.shareImage(mCtx, bitmap);
    }

    public interface View extends BaseView {

    }
}
