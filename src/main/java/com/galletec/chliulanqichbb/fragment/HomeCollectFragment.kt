/*
 * Shows saved links in a list where the user can pick one to return to the caller, delete one, or
 * clear them all after confirming. The companion starters open this screen through IntentStarter,
 * and startResult turns the activity result into a plain URL string. onFragmentCreated sets the
 * title, adds the clear button, then builds the adapter and loads the rows from the repository on
 * the lifecycle scope. Tapping a row finishes the host activity with RESULT_OK and a "url" extra,
 * which is what startResult reads.
 */
package com.galletec.chliulanqichbb.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.galletec.chliulanqichbb.R
import com.galletec.chliulanqichbb.adapter.WebCollectAdapter
import com.galletec.chliulanqichbb.databinding.DialogHistoryclearBinding
import com.galletec.chliulanqichbb.databinding.FragmentWebcollectBinding
import com.galletec.chliulanqichbb.sqlit.LinkCollectRepository
import com.pelbenor.uibase.dialog.bindDialog
import com.pelbenor.uibase.utils.DisplayUtils
import com.pelbenor.uibase.utils.IntentStarter
import com.pelbenor.uibase.utils.ScreenAdapterUtils

import kotlinx.coroutines.launch

class HomeCollectFragment:WebBaseFragment<FragmentWebcollectBinding>() {
    /**
     * Built on first access with requireContext(), so it must not be touched before the fragment
     * is attached.
     */
    val repository: LinkCollectRepository by lazy { LinkCollectRepository.getInstance(requireContext()) }
    /**
     * Assigned in showCollects; the delete and clear handlers read it later, so they depend on
     * showCollects having run first.
     */
    lateinit var adapter: WebCollectAdapter
    companion object{
         /**
          * Opens the screen without listening for a result, so the picked link is discarded.
          */
         fun start(any:Any){
             IntentStarter.create(any).startFragment(HomeCollectFragment::class.java)
         }
        /**
         * Passes the raw result through; the caller must check the result code and read the "url"
         * extra itself.
         */
        fun start(any:Any,callback: ActivityResultCallback<ActivityResult>) {
            IntentStarter.create(any)
                .withActivityResultCallback(callback)
                .startFragment(HomeCollectFragment::class.java)
        }
         /**
          * Wraps the caller's lambda so it receives only the picked URL string.
          */
         fun startResult(any:Any,onResult:(String)->Unit){
             IntentStarter.create(any).withActivityResultCallback(object : ActivityResultCallback<ActivityResult> {
                 override fun onActivityResult(result: ActivityResult) {
                     if (result.resultCode == Activity.RESULT_OK) {
                         // The callback runs only for RESULT_OK with a non-null "url" extra; a
                         // cancel or a missing extra is ignored silently.
                         result.data?.getStringExtra("url")?.let {
                             // 处理非空的 result.data
                             onResult.invoke(it)
                         }
                     }
                 }
             })
                 .startFragment(HomeCollectFragment::class.java)
        }
    }
    override fun onFragmentCreated() {
        mViewBinding.titleview.setTitle("收藏夹")

        showRight()
        showCollects()

        ScreenAdapterUtils.transparentDark(requireActivity())
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showCollects() {
        val recyclerView = mViewBinding.recyclerView

         // The first lambda handles a row tap, the second a delete request on a row.
         adapter = WebCollectAdapter(
            requireContext(),
            { book ->
                // 点击 item
                val intent = Intent()
                // The caller (and startResult) reads the chosen link from the "url" extra.
                intent.putExtra("url", book.url)
                // The result is set before finish() so that it is delivered to whoever started
                // this screen.
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            },
            { book ->
                // 删除条目
                lifecycleScope.launch {
                    // After deleting, the whole list is read again from the repository instead of
                    // removing the row locally, so the adapter mirrors storage.
                    repository.delete(book)
                    val data = repository.allBooks()
                    adapter.submitList(data)
                    // Forces a full rebind on top of submitList.
                    adapter.notifyDataSetChanged()
                }
            }
        )

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // 加载数据

        lifecycleScope.launch {
            // Loads asynchronously, so the list shows no rows until the repository returns.
            val data = repository.allBooks()
            adapter.submitList(data) }




    }
    fun showRight(){
        mViewBinding.titleview.setBackRes(R.drawable.appback)


        val textView = TextView(context).apply {
            text = "清空"
            setTextColor(Color.parseColor("#FF333333"))
            textSize = 12f
            gravity = Gravity.CENTER

            val background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.parseColor("#1A666666"))
                // dpToPx is converted to Float because cornerRadius takes a float; for example, 6
                // dp becomes the pixel count for the device density.
                cornerRadius = DisplayUtils.dpToPx(6f).toFloat()
            }
            setBackground(background)
            val horizontalPadding = DisplayUtils.dpToPx(12f)
            val verticalPadding = DisplayUtils.dpToPx(4f)
            // The same padding is used on the left and right (12 dp) and on the top and bottom (4
            // dp), which gives the label a pill shape.
            setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding)
            // 设置布局参数
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        }
        textView.setOnClickListener {
           clearAll()
        }
        mViewBinding.titleview.addCustomRightView(textView)
    }
    fun clearAll(){
        (context as? FragmentActivity)?.let {

            // The dialog is shown only when the context is a FragmentActivity; otherwise tapping
            // the clear button does nothing.
            bindDialog<DialogHistoryclearBinding> {
                setBindingClass(DialogHistoryclearBinding::class.java)
                setRadius(16f)
                setWidthScale(0.9f)
                setDimAmount(0.6f)
                // Only the two buttons can close the dialog.
                setCanceledOnTouchOutside(false) // 点击外部是否可关闭
                // 界面回调
                setAction { vb, dialog ->
                    // 这里可以初始化 UI、赋值
                   vb.tvTitle.text="清空历史记录"



                    // 点击事件
                    vb.btnCancel.setOnClickListener {
                        dialog?.dismiss()
                    }
                    vb.btnConfirm.setOnClickListener {
                        // The dialog closes before clearing starts, so the user gets no feedback
                        // if the clear takes time.
                        dialog?.dismiss()
                        // Runs in the dialog's own lifecycle scope, so it is cancelled if the dialog
                        // is destroyed before it finishes.
                        lifecycleScope.launch {
                            repository.clearAllBooks()

                            adapter.submitList(emptyList())
                            adapter.notifyDataSetChanged()
                            // Nothing in this class sets the list visible again, so it stays
                            // hidden for the rest of this screen's life.
                            mViewBinding.recyclerView.visibility=View.INVISIBLE
                        }
                    }
                }
            }.show(it)

        }

    }






}
