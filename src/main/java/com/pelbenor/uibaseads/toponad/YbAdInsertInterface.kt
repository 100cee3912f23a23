package com.pelbenor.uibaseads.toponad

/**
 * The end of an insert (interstitial) request: true after the ad closed, false when none was ready.
 */
interface YbAdInsertInterface {
    fun insertFinish(success: Boolean)
}
