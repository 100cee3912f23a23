/*
 * Reflectively inflates the subclass's ViewBinding type argument in onCreateView. Then, in
 * onViewCreated, it gives data bindings the view lifecycle before calling onFragmentCreated, so
 * mViewBinding is set before any subclass setup runs.
 */
package com.pelbenor.uibase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment showing the binding type given as VB; [onFragmentCreated] runs once its view exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var mViewBinding: VB

    abstract fun onFragmentCreated()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attach is false because the fragment manager adds the returned root to container itself.
        mViewBinding = inflateBinding(findBindingClass(javaClass), inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mViewBinding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        onFragmentCreated()
    }
}
