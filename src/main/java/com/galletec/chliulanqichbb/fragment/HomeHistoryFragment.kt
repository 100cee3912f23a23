/*
 * Shows the saved browsing history in a list and sends a picked URL back to whoever opened the
 * screen. On creation, the title bar gets a back icon and a custom "清空" button. The RecyclerView
 * is then bound to a WebHistoryAdapter and filled from the repository in a coroutine. Tapping a
 * row returns its url and finishes the host activity. Deleting a row reloads the whole list, and
 * clearing asks for confirmation in a dialog first. The companion's startResult reads the same
 * "url" extra back from a RESULT_OK result.
 */
package com.galletec.chliulanqichbb.fragment

import android.app.Activity
import android.app.Dialog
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
import com.galletec.chliulanqichbb.adapter.WebHistoryAdapter
import com.galletec.chliulanqichbb.databinding.DialogHistoryclearBinding
import com.galletec.chliulanqichbb.databinding.FragmentWebhistoryBinding
import com.galletec.chliulanqichbb.sqlit.WebHistory
import com.galletec.chliulanqichbb.sqlit.WebHistoryRepository
import com.pelbenor.uibase.dialog.bindDialog
import com.pelbenor.uibase.utils.DisplayUtils
import com.pelbenor.uibase.utils.IntentStarter
import com.pelbenor.uibase.utils.ScreenAdapterUtils
import kotlinx.coroutines.launch

/**
 * 浏览历史 Fragment
 */
class HomeHistoryFragment : WebBaseFragment<FragmentWebhistoryBinding>() {
    /**
     * Built on first access through requireContext(), so it must not be touched before the
     * fragment is attached.
     */
    val repository: WebHistoryRepository by lazy { WebHistoryRepository.getInstance(requireContext()) }
    /**
     * Assigned only in showHistory. The delete callback and the clear-confirm handler both read
     * it, and onFragmentCreated calls showHistory before any click can reach them.
     */
    lateinit var adapter: WebHistoryAdapter

    override fun onFragmentCreated() {
        mViewBinding.titleview.setTitle("历史记录")
        showRight()
        showHistory()
        ScreenAdapterUtils.transparentDark(requireActivity())
    }

    fun showHistory() {
        adapter = WebHistoryAdapter(
            requireContext(),
            onClick = { item ->
                val resultIntent = Intent().apply {
                    // The key "url" must match the one startResult reads, or the caller's onResult
                    // is never called.
                    putExtra("url", item.url)
                }
                requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                requireActivity().finish()
            },
            onDeleteClick = { item ->
                lifecycleScope.launch {
                    repository.deleteHistory(item.id)
                    // Reloads every row after the delete rather than removing one, so the list
                    // matches whatever the repository now holds.
                    val historyList: List<WebHistory> = repository.allHistory()
                    adapter.submitList(historyList)
                    adapter.notifyDataSetChanged()
                }
            }
        )
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.adapter = adapter
        // The first load runs in the fragment's lifecycleScope, so it is cancelled if the fragment
        // is destroyed before the query returns.
        lifecycleScope.launch {
            val historyList: List<WebHistory> = repository.allHistory()
            adapter.submitList(historyList)
        }
    }

    fun showRight() {
        mViewBinding.titleview.setBackRes(R.drawable.appback)
        val clearTextView = TextView(context).apply {
            text = "清空"
            setTextColor(Color.parseColor("#FF333333"))
            textSize = 12f
            gravity = Gravity.CENTER
            val background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.parseColor("#1A666666"))
                // dpToPx gives a pixel count, which is converted to Float because cornerRadius
                // takes a float.
                cornerRadius = DisplayUtils.dpToPx(6f).toFloat()
            }
            this.background = background
            setPadding(
                DisplayUtils.dpToPx(12f),
                DisplayUtils.dpToPx(4f),
                DisplayUtils.dpToPx(12f),
                DisplayUtils.dpToPx(4f)
            )
            // FrameLayout params with CENTER_VERTICAL centre the button vertically within the
            // title bar's right-side container.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            setOnClickListener {
                clearAll()
            }
        }
        mViewBinding.titleview.addCustomRightView(clearTextView)
    }

    fun clearAll() {
        // If the context is null or not a FragmentActivity, the tap does nothing and no dialog is
        // shown.
        val ctx = context as? FragmentActivity ?: return
        bindDialog<DialogHistoryclearBinding>() {
            setBindingClass(DialogHistoryclearBinding::class.java)
            setRadius(16f)
            setWidthScale(0.9f)
            setDimAmount(0.6f)
            // Since touching outside does not close the dialog, only the two buttons can dismiss
            // it.
            setCanceledOnTouchOutside(false)

            setAction { binding: DialogHistoryclearBinding, dialog: Dialog? ->
                binding.tvTitle.text = "清空历史记录"
                binding.btnCancel.setOnClickListener {
                    dialog?.dismiss()
                }
                // The dialog is dismissed before the clear starts, so the repository call and list
                // update go ahead after the dialog has closed.
                binding.btnConfirm.setOnClickListener {
                    dialog?.dismiss()
                    // Runs in the dialog's own lifecycle scope
                    lifecycleScope.launch {
                        repository.clearAllHistory()
                        adapter.submitList(emptyList())
                        adapter.notifyDataSetChanged()
                        // INVISIBLE hides the list but keeps its layout space. Nothing here sets
                        // it back to VISIBLE.
                        mViewBinding.recyclerView.visibility = View.INVISIBLE
                    }
                }

            }
        }.show(ctx)
    }

    companion object{
        /**
         * Opens the screen with no callback, so any URL the user picks is not delivered to the
         * caller.
         */
        fun start(any: Any){
            IntentStarter.create(any).startFragment(HomeHistoryFragment::class.java)
        }
        /**
         * Passes the raw ActivityResult through, leaving the caller to check the result code and
         * read the "url" extra itself.
         */
        fun start(any: Any, activityResultCallback: ActivityResultCallback<ActivityResult>) {
            IntentStarter.create(any).withActivityResultCallback(activityResultCallback).startFragment(HomeHistoryFragment::class.java)
        }
        fun startResult(any: Any, onResult:(url:String) -> Unit) {
            IntentStarter.create(any).withActivityResultCallback(object: ActivityResultCallback<ActivityResult>{
                override fun onActivityResult(result: ActivityResult) {
                    // A back press without picking a row finishes with no result set, so it does
                    // not pass this check.
                    if (result.resultCode == Activity.RESULT_OK) {
                        val data: Intent? = result.data
                        // The callback fires only for RESULT_OK with a non-null string under
                        // "url". Any other result is dropped without calling onResult.
                        val key = data?.getStringExtra("url") ?: return
                        onResult.invoke(key)
                    }
                }
            }).startFragment(HomeHistoryFragment::class.java)
        }
    }
}
