// Stand-in for TopOn's com.anythink.core.api.ATSDKInitListener.
package com.anythink.core.api;

public interface ATSDKInitListener {
    void onSuccess();

    void onFail(String reason);
}
