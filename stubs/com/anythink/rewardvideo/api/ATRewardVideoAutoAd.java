// Stand-in for TopOn's com.anythink.rewardvideo.api.ATRewardVideoAutoAd: each placement given to
// init loads (unless ATSDK.refusesLoad it); a shown ad tells its listener it started, rewarded,
// ended and closed, and the placement loads again. No network.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

public class ATRewardVideoAutoAd {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> ready = new HashSet<>();
    private static ATRewardVideoAutoLoadListener loadListener;

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
        for (String placementId : placementIds) load(placementId);
    }

    private static void load(String placementId) {
        MAIN.post(() -> {
            if (ATSDK.refusesLoad(placementId)) {
                loadListener.onRewardVideoAutoLoadFail(placementId, new AdError());
            } else {
                ready.add(placementId);
                loadListener.onRewardVideoAutoLoaded(placementId);
            }
        });
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId, String scenarioId,
                            ATRewardVideoAutoEventListener listener) {
        if (!ready.remove(placementId)) return;
        // Unlike the SDK, where these follow playback and the user's close, all four callbacks
        // arrive in one post, and onRewardedVideoAdPlayFailed is never called.
        MAIN.post(() -> {
            ATAdInfo info = new ATAdInfo(0, 0.0);
            listener.onRewardedVideoAdPlayStart(info);
            listener.onReward(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onRewardedVideoAdClosed(info);
            load(placementId);
        });
    }
}
