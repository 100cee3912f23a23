package com.pelbenor.uibaseads.toponad

/**
 * Told when a hot-start splash is about to show (YbAdTopOnSplashManager.showOtherListen).
 */
interface YbAdHotSplashOtherInterface {
    fun loadShow()
}
