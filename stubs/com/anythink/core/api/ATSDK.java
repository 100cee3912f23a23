// Stand-in for TopOn's com.anythink.core.api.ATSDK: init always succeeds (on the main thread);
// loads before it, or of an empty placement id, fail. Nothing leaves the device.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class ATSDK {

    /** Placements whose loads fail. Only tests fill it; the stand-in ads read it when they load. */
    public static final Set<String> failingPlacements = new HashSet<>();

    /** Placements whose splash loads fill only after their fetch timeout. Only tests fill it. */
    public static final Set<String> latePlacements = new HashSet<>();

    /** Set by init; like the SDK, the stand-in ads load nothing before it. */
    public static boolean initialized;

    /** Whether a load of this placement fails: before init, with an empty id, or one a test listed. */
    public static boolean refusesLoad(String placementId) {
        return !initialized || placementId == null || placementId.isEmpty() || failingPlacements.contains(placementId);
    }

    public static void deniedUploadDeviceInfo(String... keys) {
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void setChannel(String channel) {
    }

    /** networkConfig: the SDK's ATNetworkConfig, which the app passes as null. */
    public static void init(Context context, String appId, String appKey, Object networkConfig,
                            ATSDKInitListener listener) {
        // appId and appKey go unchecked and onFail is never called here; the SDK can report a
        // failed init through onFail.
        initialized = true;
        new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }

    public static void start() {
    }
}
