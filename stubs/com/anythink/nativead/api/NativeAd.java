// Stand-in for TopOn's com.anythink.nativead.api.NativeAd: a template ad that renders a blank view
// into its container and reports one impression when prepared.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {

    private ATNativeEventListener eventListener;

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public boolean isNativeExpress() {
        // Always a template ad here; the SDK returns false for self-rendered ads.
        return true;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.removeAllViews();
        view.addView(new View(view.getContext()));
    }

    /** prepareInfo: the SDK's ATNativePrepareInfo, which the app passes as null. */
    public void prepare(ATNativeAdView view, Object prepareInfo) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) eventListener.onAdImpressed(view, new ATAdInfo(0, 0.0));
        });
    }

    public void destory() {
        eventListener = null;
    }
}
