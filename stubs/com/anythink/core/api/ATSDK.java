// Stand-in for TopOn's com.anythink.core.api.ATSDK: init always succeeds (on the main thread);
// nothing leaves the device.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class ATSDK {

    /** Placements whose loads fail. Only tests fill it; the stand-in ads read it when they load. */
    public static final Set<String> failingPlacements = new HashSet<>();

    public static void deniedUploadDeviceInfo(String... keys) {
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void setChannel(String channel) {
    }

    /** networkConfig: the SDK's ATNetworkConfig, which the app passes as null. */
    public static void init(Context context, String appId, String appKey, Object networkConfig,
                            ATSDKInitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }

    public static void start() {
    }
}
