// Stand-in for TopOn's com.anythink.interstitial.api.ATInterstitialAutoAd: each placement given to
// init loads (unless ATSDK.refusesLoad it); a shown ad tells its listener it showed and then
// closed, and the placement loads again. No network.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the SDK, no ad network is contacted: loads succeed or fail by ATSDK.refusesLoad on the
 * next main-thread turn.
 */
public class ATInterstitialAutoAd {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> ready = new HashSet<>();
    private static ATInterstitialAutoLoadListener loadListener;

    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
        for (String placementId : placementIds) load(placementId);
    }

    private static void load(String placementId) {
        MAIN.post(() -> {
            if (ATSDK.refusesLoad(placementId)) {
                loadListener.onInterstitialAutoLoadFail(placementId, new AdError());
            } else {
                ready.add(placementId);
                loadListener.onInterstitialAutoLoaded(placementId);
            }
        });
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATInterstitialAutoEventListener listener) {
        if (!ready.remove(placementId)) return;
        // Unlike the SDK, which reports close only after the user dismisses the ad, show and close
        // arrive back to back in one post, both with zero ecpm and revenue.
        MAIN.post(() -> {
            ATAdInfo info = new ATAdInfo(0, 0.0);
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
            load(placementId);
        });
    }
}
