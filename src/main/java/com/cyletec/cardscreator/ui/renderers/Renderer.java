/*
 * Base for row renderers that bind one content item to an inflated view. build makes a new
 * renderer through the subclass's create when no view is given. Otherwise it takes the renderer
 * stored as the view's tag and swaps in the new content. render then fills and returns the root
 * view.
 */
package com.cyletec.cardscreator.ui.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Renderer<T> {
    protected View rootView;
    protected T content;

    public Renderer() {
    }

    protected Renderer(T content) {
        this.content = content;
    }

    public Renderer build(T content, LayoutInflater layoutInflater, ViewGroup root, View reusableView) {
        if (reusableView == null) {
            return create(content, layoutInflater, root);
        }

        // Subclass constructors tag rootView with their renderer, which lets a recycled row be
        // reused here.
        Renderer renderer = (Renderer) reusableView.getTag();
        renderer.onRecycle(content);

        return renderer;
    }

    protected void onRecycle(T content) {
        this.content = content;
    }

    protected T getContent() {
        return this.content;
    }

    public abstract View render(Context context);

    protected abstract <T> Renderer create(T content, LayoutInflater layoutInflater, ViewGroup root);
}
