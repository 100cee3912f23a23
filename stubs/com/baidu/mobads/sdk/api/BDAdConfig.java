// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.BDAdConfig (only its Builder's extra params).
package com.baidu.mobads.sdk.api;

public class BDAdConfig {
    public static class Builder {
        public Builder putExtraParam(String key, String value) {
            return this;
        }
    }
}
