// Stand-in for TopOn's com.anythink.splashad.api.ATSplashAd: loadAd loads (unless ATSDK.refusesLoad
// the placement); show tells the current listener the ad showed and then was dismissed. No network.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATSplashAdListener listener;
    private boolean ready;
    private Map<String, ?> localExtra;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public Map<String, ?> getLocalExtra() {
        return localExtra;
    }

    public void setLocalExtra(Map<String, ?> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        MAIN.post(() -> {
            if (ATSDK.refusesLoad(placementId)) {
                if (listener != null) listener.onNoAdError(new AdError());
            } else {
                ready = true;
                if (listener != null) listener.onAdLoaded(false);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        ready = false;
        MAIN.post(() -> {
            ATAdInfo info = new ATAdInfo(0, 0.0);
            if (listener != null) listener.onAdShow(info);
            if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }
}
