package com.pelbenor.uibase.base

import android.app.Activity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Inflates the binding type found on the activity's class and makes it the content view.
 */
class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {

    /**
     * Reading this before setContentViewWithBinding throws UninitializedPropertyAccessException.
     */
    override lateinit var mViewBinding: VB
        private set

    override fun setContentViewWithBinding(activity: Activity) {
        // There is no parent here; setContentView supplies the root's layout params.
        val binding = inflateBinding(
            findBindingClass<VB>(activity.javaClass), activity.layoutInflater, null, false
        )
        // A data binding observes LiveData only with a lifecycle owner.
        if (binding is ViewDataBinding && activity is LifecycleOwner) {
            binding.lifecycleOwner = activity
        }
        mViewBinding = binding
        activity.setContentView(binding.root)
    }
}
