/*
 * Base activity that sets its content view through the binding delegate and then calls the
 * subclass hook onActivityCreated. A process-wide counter tracks how many tracked activities are
 * alive. When one is newly created while another is already counted, and enableInsertAd is true,
 * onActivityEnterListener is called. FragmentContainActivity and YbLauchActivity are left out of
 * the count.
 */
package com.pelbenor.uibase.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.pelbenor.uibase.ybkj.YbLauchActivity
import kotlin.math.max

/**
 * @des base activity
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), ActivityBinding<VB> by ActivityBindingDelegate() {

    open val enableInsertAd = true

    private val isDepthTracked: Boolean
        get() = this !is FragmentContainActivity && this !is YbLauchActivity

    companion object {
        /**
         * Shared by all subclasses, since it lives in the companion object.
         */
        private var activityDepth = 0
        var onActivityEnterListener: ((activity: AppCompatActivity) -> Unit)? = null
    }

    open fun getCurrFragment(): Fragment? = null

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithBinding(this)
        onActivityCreated(savedInstanceState)

        // A null savedInstanceState means first creation, so a recreated activity is not counted
        // twice. Example: opening a second tracked activity makes the depth 2 and fires the
        // listener.
        if (savedInstanceState == null && isDepthTracked) {
            activityDepth++
            if (activityDepth > 1 && enableInsertAd) {
                onActivityEnterListener?.invoke(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Config-change destroys are skipped, which matches the skip in onCreate. The max keeps
        // the count from going below zero.
        if (!isChangingConfigurations && isDepthTracked) {
            activityDepth = max(0, activityDepth - 1)
        }
    }
}
