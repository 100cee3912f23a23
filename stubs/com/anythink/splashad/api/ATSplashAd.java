// Stand-in for TopOn's com.anythink.splashad.api.ATSplashAd: loadAd loads (unless ATSDK.refusesLoad
// the placement); a load of an ATSDK.latePlacements id outlasts the fetch timeout, so, as the SDK
// reports it, onAdLoadTimeout comes at the timeout and the fill then as onAdLoaded(true); show tells
// the current listener the ad showed and then was dismissed. No network.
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
    /** How long a load of an ATSDK.latePlacements id takes, in milliseconds. */
    private static final int LATE_LOAD_MS = 10000;
    private final String placementId;
    private final int fetchAdTimeout;
    private ATSplashAdListener listener;
    private boolean ready;
    private Map<String, ?> localExtra;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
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
        if (!ATSDK.refusesLoad(placementId) && ATSDK.latePlacements.contains(placementId)) {
            boolean timesOut = fetchAdTimeout > 0 && fetchAdTimeout < LATE_LOAD_MS;
            if (timesOut) MAIN.postDelayed(() -> {
                if (listener != null) listener.onAdLoadTimeout();
            }, fetchAdTimeout);
            MAIN.postDelayed(() -> {
                ready = true;
                if (listener != null) listener.onAdLoaded(timesOut);
            }, LATE_LOAD_MS);
            return;
        }
        MAIN.post(() -> {
            if (ATSDK.refusesLoad(placementId)) {
                if (listener != null) listener.onNoAdError(new AdError());
            } else {
                ready = true;
                if (listener != null) listener.onAdLoaded(false);
            }
        });
    }

    /**
     * Activity and container go unused, and dismiss follows show at once; the SDK draws the splash
     * into the container and dismisses it later.
     */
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
