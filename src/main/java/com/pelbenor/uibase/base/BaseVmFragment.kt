package com.pelbenor.uibase.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * A [BaseFragment] with the view model its subclass provides (e.g. `by viewModel()`).
 */
abstract class BaseVmFragment<VB : ViewBinding, VM : ViewModel> : BaseFragment<VB>() {

    /**
     * Each subclass supplies it, usually by delegate, which sets its scope.
     */
    abstract val mViewModel: VM
}
