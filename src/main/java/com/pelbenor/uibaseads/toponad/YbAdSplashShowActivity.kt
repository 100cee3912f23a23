package com.pelbenor.uibaseads.toponad

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.pelbenor.uibaseads.YbAdShowCompleteInterface
import com.pelbenor.uibaseads.YbAdTool

/**
 * The splash screen. Cold start (YbAdTool: extra splash_mode = cold): the first slot, unless
 * skip_first, then the second slot while it is switched on; when done YbAdTool.codeSplashCompletion
 * runs once. Hot start (YbAdApplication, no extras): the ready hot splash. It finishes when its ad is
 * gone.
 */
class YbAdSplashShowActivity : AppCompatActivity() {

    private lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this)
        setContentView(container)
        // Any intent without cold mode, including one with no extras, takes the hot path.
        if (intent.getStringExtra(YbAdTool.SPLASH_MODE_KEY) != YbAdTool.SPLASH_MODE_COLD) {
            showHotSplash()
        } else if (intent.getBooleanExtra(YbAdTool.SPLASH_SKIP_FIRST_KEY, false)) {
            showSecondSplash()
        } else {
            showFirstSplash()
        }
    }

    private fun showFirstSplash() {
        val manager = YbAdTopOnSplashManager.getInstance()
        // Both a close and a failure of the first slot lead on to the second.
        manager.listener = whenGone(::showSecondSplash)
        manager.loadSplash(this, container)
    }

    private fun showSecondSplash() {
        // A switched-off second slot ends the cold splash straight away.
        if (!YbAdTool.checkADOpen(YbAdTool.code_splash_two_key, this)) {
            completeColdSplash()
            return
        }
        val manager = YbAdTopOnSplashTwoManager.getInstance()
        manager.listener = whenGone(::completeColdSplash)
        manager.loadSplash(this, container)
    }

    /** Runs [next] once the slot's ad is gone: closed, or failed to show. */
    private fun whenGone(next: () -> Unit) = object : YbAdShowCompleteInterface {
        override fun adShowSuccess() {}
        override fun adShowFail() = next()
        override fun adShowClose() = next()
        override fun adRewardSuccess(reward: Boolean) {}
    }

    private fun completeColdSplash() {
        val completion = YbAdTool.codeSplashCompletion
        // Cleared before it runs, so the completion runs at most once even if this is reached
        // twice.
        YbAdTool.codeSplashCompletion = null
        completion?.invoke()
        finish()
    }

    private fun showHotSplash() {
        val manager = YbAdTopOnSplashManager.getInstance()
        if (!manager.isHotSplashReady()) {
            // With no ready hot splash the screen closes at once and shows nothing.
            finish()
            return
        }
        manager.hotListen = object : YbAdHotSplashInterface {
            override fun loadSuccess() {}
            override fun loadFail() {}
            // Only dismissal finishes the screen; load events are ignored.
            override fun loadDismiss() = finish()
        }
        manager.showOtherListen()
        manager.showSplashActivity(this, container)
    }
}
