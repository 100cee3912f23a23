/*
 * Sends the trimmed feedback text and closes the page once the backend accepts it.
 */
package com.pelbenor.uibase.ybkj

import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.databinding.FragmentFeedbackBinding
import com.pelbenor.uibase.utils.YbToast
import com.pelbenor.uibase.ybkj.net.YbAppNet

/** 意见反馈页面：内容提交到应用后台 */
class YbFeedbackFragment : BaseFragment<FragmentFeedbackBinding>() {

    override fun onFragmentCreated() {
        mViewBinding.feedbackSubmit.setOnClickListener {
            val content = mViewBinding.feedback.text.toString().trim()
            // Trimming first makes input of only whitespace count as empty, so no request is sent
            // for it.
            if (content.isEmpty()) {
                YbToast.show("请输入反馈内容")
                return@setOnClickListener
            }
            YbAppNet.submitFeedback(requireContext(), content) { ok ->
                if (ok) {
                    YbToast.show("提交成功，感谢您的反馈")
                    // The answer arrives later on the main thread, and activity may be null by
                    // then, so the finish is skipped in that case.
                    activity?.finish()
                } else {
                    YbToast.show("提交失败，请稍后重试")
                }
            }
        }
    }
}
