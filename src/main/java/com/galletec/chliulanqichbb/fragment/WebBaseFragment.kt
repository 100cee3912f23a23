/*
 * Base for fragments whose creation hook calls ScreenAdapterUtils.transparentDark on the host
 * activity, for any view binding type.
 */
package com.galletec.chliulanqichbb.fragment

import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.ScreenAdapterUtils
import androidx.viewbinding.ViewBinding

abstract class WebBaseFragment<VB : ViewBinding> : BaseFragment<VB>() {
    override fun onFragmentCreated() {
        ScreenAdapterUtils.transparentDark(requireActivity())
    }
}
