package com.pelbenor.uibaseads.toponad

/**
 * A hot-start splash: loaded, failed to load (or timed out), dismissed after showing.
 */
interface YbAdHotSplashInterface {
    fun loadSuccess()
    fun loadFail()
    /**
     * YbAdSplashShowActivity finishes on this and ignores the other two calls.
     */
    fun loadDismiss()
}
