/*
 * Hosts one fragment whose class name comes from the intent extra "intent_fragment_name". The
 * fragment is built by the fragment manager's factory, gets the intent extras as arguments if it
 * has none, and is placed into the appRoot container. A separate process-wide depth counter tracks
 * the open instances, and onTabDetailEnterListener fires only when the first one opens.
 */
package com.pelbenor.uibase.base

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.pelbenor.uibase.databinding.BaseFragmentContainLayoutBinding
import kotlin.math.max

class FragmentContainActivity : BaseActivity<BaseFragmentContainLayoutBinding>() {

    companion object {
        private var depth = 0
        var onTabDetailEnterListener: ((activity: Activity) -> Unit)? = null
    }
    private var mFragment: Fragment? = null

    private fun addActivityIntentData(): Fragment? {
        mFragment = fragment
        if (mFragment != null) {
            // Arguments the fragment already has are kept, and the extras are only used when there
            // are none.
            if (intent != null && mFragment!!.arguments == null) {
                mFragment!!.arguments = intent.extras
            }
        }
        return mFragment
    }

    private val fragment: Fragment?
        get() {
            // Throws if the extra is missing.
            val fragmentName: String = fragmentName!!
            return FragmentContainActivity::class.java.classLoader?.let {
                supportFragmentManager.fragmentFactory.instantiate(it, fragmentName)
            }
        }
    private val fragmentName: String?
        get() = intent.getStringExtra("intent_fragment_name")

    override fun getCurrFragment(): Fragment? = mFragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the fragment itself, so a new one is only
        // added on first creation; mFragment is then the restored one.
        if (savedInstanceState == null) {
            // Throws if no fragment could be made, for example when the class loader is null.
            val fragment = addActivityIntentData()!!
            if (!fragment.isAdded) {
                val fragmentTransaction: FragmentTransaction =
                    supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(mViewBinding.appRoot.id, fragment)
                fragmentTransaction.commit()
            }
            // Example: the first instance sees depth 0, fires the listener and raises it to 1. A
            // second stacked instance sees 1, fires nothing and raises it to 2.
            if (depth == 0) onTabDetailEnterListener?.invoke(this@FragmentContainActivity)
            depth++
        } else {
            // Looks up whatever fragment now sits in the appRoot container.
            mFragment = supportFragmentManager.findFragmentById(mViewBinding.appRoot.id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Config-change destroys are skipped so the count matches the first-creation-only
        // increment.
        if (!isChangingConfigurations) depth = max(0, depth - 1)
    }
}
