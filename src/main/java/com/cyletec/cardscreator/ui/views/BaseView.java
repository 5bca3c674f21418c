/*
 * Common screen contract covering UI setup, error display from a string resource, and supplying a
 * Context.
 */
package com.cyletec.cardscreator.ui.views;

import android.content.Context;

import androidx.annotation.StringRes;

public interface BaseView {
    void initUi();

    void showError(@StringRes int errorResourceId);

    Context getViewContext();
}
