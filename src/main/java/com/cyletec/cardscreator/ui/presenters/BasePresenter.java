/*
 * Holds a presenter's view through a WeakReference so the view can be garbage-collected. getView
 * returns null after detachView or once the view is collected, and attachView stores the view
 * before calling onViewAttached.
 */
package com.cyletec.cardscreator.ui.presenters;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {

    private WeakReference<V> view;
    public void attachView(V view) {
        this.view = new WeakReference<>(view);
        onViewAttached();
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view == null ? null : view.get();
    }

    public abstract void onViewAttached();
}
