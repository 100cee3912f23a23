package com.pelbenor.uibaseads

/**
 * What an ad reports to its caller: shown, failed (or none ready), closed, and for a reward video
 * whether the reward was earned.
 */
interface YbAdShowCompleteInterface {
    fun adShowSuccess()
    fun adShowFail()
    /**
     * The splash screen moves on after either adShowFail or adShowClose.
     */
    fun adShowClose()
    fun adRewardSuccess(reward: Boolean)
}
