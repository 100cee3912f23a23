package com.pelbenor.uibase.base

import androidx.viewbinding.ViewBinding

/**
 * Base of the app's main (tab) screen.
 */
abstract class TYMainActivity<VB : ViewBinding> : BaseActivity<VB>()
