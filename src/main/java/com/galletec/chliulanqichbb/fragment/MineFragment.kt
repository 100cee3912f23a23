/*
 * A page whose layout is bound to this fragment and which forwards its about and suggest actions
 * to YbAppTool, using the host activity. Other code opens it through IntentStarter without any
 * result handling.
 */
package com.galletec.chliulanqichbb.fragment

import android.view.View
import com.galletec.chliulanqichbb.databinding.FragmentMineBinding
import com.galletec.chliulanqichbb.net.TestVm
import com.pelbenor.uibase.base.BaseVmFragment
import com.pelbenor.uibase.utils.IntentStarter
import com.pelbenor.uibase.ybkj.YbAppTool
import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : BaseVmFragment<FragmentMineBinding, TestVm>() {

    companion object {
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(MineFragment::class.java)
        }
    }

    override fun onFragmentCreated() {
        // Binding page is how the layout reaches about and suggest.
        mViewBinding.page = this
    }

    override val mViewModel: TestVm by viewModel()

    fun about(view: View) {
        YbAppTool.showAbout(requireActivity())
    }

    fun suggest(view: View) {
        YbAppTool.showFeedBack(requireActivity())
    }

}
