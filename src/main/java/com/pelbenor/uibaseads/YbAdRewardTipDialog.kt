/*
 * Builds a platform AlertDialog whose two buttons and its dismissal all feed one answer function.
 */
package com.pelbenor.uibaseads

import android.app.Activity
import android.app.AlertDialog

/**
 * Asks before a reward video: 观看 answers true, 取消 or dismissing answers false, once.
 */
class YbAdRewardTipDialog(private val activity: Activity) {

    /**
     * Set this before show(). If none is set, the answer is dropped.
     */
    var rewardTipComplete: YbAdTipRewardInterface? = null

    fun show() {
        // Clicking a button also dismisses the dialog, so the dismiss listener fires second. This
        // flag turns that second call into a no-op; for example, 观看 reports true and the later
        // false is ignored.
        var answered = false
        val answer = { isOk: Boolean ->
            if (!answered) {
                answered = true
                rewardTipComplete?.rewardTipComplete(isOk)
            }
        }
        AlertDialog.Builder(activity)
            .setTitle("提示")
            .setMessage("观看一段视频即可获得奖励")
            .setPositiveButton("观看") { _, _ -> answer(true) }
            .setNegativeButton("取消") { _, _ -> answer(false) }
            .setOnDismissListener { answer(false) }
            .show()
    }
}
