package com.pelbenor.uibaseads

/**
 * The answer of the reward tip dialog: true when the user chose to watch the video.
 */
interface YbAdTipRewardInterface {
    /**
     * Called at most once each time YbAdRewardTipDialog is shown.
     */
    fun rewardTipComplete(isOk: Boolean)
}
