package com.cyletec.framework.ads.nativead.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * Base of the native ad renderers: each one fills frameLayout with its network's ad, laid out by
 * the template adLayoutResourceId, and reports through callback when it cannot.
 */
public abstract class NativeAdRenderer {

    protected FrameLayout frameLayout;
    protected Context context;
    protected LayoutInflater layoutInflater;
    @LayoutRes
    protected int adLayoutResourceId;
    protected NativeAdRendererCallback callback;

    public NativeAdRenderer(FrameLayout frameLayout,
                            Context context,
                            LayoutInflater layoutInflater,
                            @LayoutRes int adLayoutResourceId,
                            NativeAdRendererCallback callback) {
        this.frameLayout = frameLayout;
        this.context = context;
        this.layoutInflater = layoutInflater;
        this.adLayoutResourceId = adLayoutResourceId;
        this.callback = callback;
    }

    public abstract void renderAd();

    public interface NativeAdRendererCallback {
        void onNativeAdFailedToRender();
    }
}
