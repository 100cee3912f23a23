/*
 * Shows the running app's icon and name, and opens the agreement pages.
 */
package com.pelbenor.uibase.ybkj

import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.databinding.FragmentYbaboutBinding

/** 关于页面 */
class YbAboutFragment : BaseFragment<FragmentYbaboutBinding>() {

    override fun onFragmentCreated() {
        val info = requireContext().applicationInfo
        val pm = requireContext().packageManager
        // The icon and label come from the host application's own info, so each app using the
        // library shows itself rather than the library.
        mViewBinding.ivImage.setImageDrawable(info.loadIcon(pm))
        mViewBinding.textname.text = info.loadLabel(pm)
        mViewBinding.aboutYh.setOnClickListener { YbAppTool.showUserAgreementWeb(requireActivity()) }
        mViewBinding.aboutYs.setOnClickListener { YbAppTool.showPrivacyPolicyWeb(requireActivity()) }
    }
}
