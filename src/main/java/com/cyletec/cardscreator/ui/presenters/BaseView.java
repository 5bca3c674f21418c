/*
 * Common operations every presenter view offers: toggling a loading indicator and showing an error
 * by string resource id.
 */
package com.cyletec.cardscreator.ui.presenters;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void showError(int errorRes);

}
