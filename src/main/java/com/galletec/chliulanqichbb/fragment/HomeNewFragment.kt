/*
 * A screen hosted as a fragment that can hand a result back to whoever opened it. The companion's
 * start methods launch it through IntentStarter, either with no callback, with a raw
 * ActivityResult callback, or with a lambda that receives only the "key" string. Once created, it
 * styles the status bar, sets the title, binds itself and its view model into the layout and seeds
 * userInfo. showNew updates userInfo, stores "key" and "user" extras as an OK result and finishes
 * the host activity, which is what delivers the result to the chosen callback.
 */
package com.galletec.chliulanqichbb.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.MutableLiveData
import com.galletec.chliulanqichbb.databinding.FragmentHomenewBinding
import com.pelbenor.uibase.base.BaseVmFragment
import com.pelbenor.uibase.utils.IntentStarter
import com.pelbenor.uibase.utils.ScreenAdapterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeNewFragment : BaseVmFragment<FragmentHomenewBinding, MyViewModel>() {

    companion object {
        /**
         * Opens the page without attaching a result callback.
         */
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(HomeNewFragment::class.java)
        }

        /**
         * The caller receives the whole ActivityResult, so it can read both extras that showNew
         * puts.
         */
        fun start(any: Any, activityResultCallback: ActivityResultCallback<ActivityResult>) {
            IntentStarter.create(any).withActivityResultCallback(activityResultCallback)
                .startFragment(HomeNewFragment::class.java)
        }

        // Passes the "key" string extra of a successful result on to the given function
        private class StringResultCallback(val onResult :(String)->Unit): ActivityResultCallback<ActivityResult>{
            override fun onActivityResult(result: ActivityResult) {
                // Cancelled results and results without a "key" extra are ignored, so onResult is
                // never called with null.
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getStringExtra("key")?.let {
                        onResult.invoke(it)
                    }

                }
            }

        }

        /**
         * Wraps the lambda so the caller gets only the "key" string that showNew sets.
         */
        fun startResult(any: Any,onResult :(String)->Unit) {
            IntentStarter.create(any)
                .withActivityResultCallback(StringResultCallback(onResult))
                .startFragment(HomeNewFragment::class.java)
        }
    }


    /**
     * Starts with the value seeded in onFragmentCreated and is overwritten in showNew.
     */
    val userInfo: MutableLiveData<String> = MutableLiveData()

    override val mViewModel: MyViewModel by viewModel()
    override fun onFragmentCreated() {
        ScreenAdapterUtils.transparentDark(requireActivity())
        mViewBinding.titleview.setTitle("第二页")
        // Setting the fragment as page lets the layout reach showNew and userInfo.
        mViewBinding.page = this
        mViewBinding.vm = mViewModel
        userInfo.value = "未登录"
    }

    fun showNew(view: View) {
        userInfo.value = "登录"
        val intent = Intent()
        intent.putExtra("key", "这是返回的数据")
        intent.putExtra("user", User("账上", 12))
        // setResult must come before finish, or the launcher's callback would not see RESULT_OK
        // with these extras.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

}
