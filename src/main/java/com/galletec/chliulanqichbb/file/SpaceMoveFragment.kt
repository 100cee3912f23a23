/*
 * Lets the user browse folders beneath the repository root and move the paths passed in the host
 * activity's intent into the folder being viewed. Each navigation (a row tap, a breadcrumb tap or
 * the initial load) first sets currentPath, then rebuilds the breadcrumb bar and starts a
 * background listing whose result is applied on the UI thread. Creating a folder calls the
 * repository in the current folder and reloads the list. Confirming the move shows a
 * non-cancelable loading dialog, runs the move on a worker thread, and on success returns
 * RESULT_OK and finishes the activity.
 */
package com.galletec.chliulanqichbb.file

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galletec.chliulanqichbb.R
import com.galletec.chliulanqichbb.databinding.DialogSpaceConfirmBinding
import com.galletec.chliulanqichbb.databinding.DialogSpaceInputBinding
import com.galletec.chliulanqichbb.databinding.DialogSpaceLoadingBinding
import com.galletec.chliulanqichbb.databinding.ItemSpaceDirectoryEntryBinding
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.YbToast
import kotlin.concurrent.thread
import com.galletec.chliulanqichbb.databinding.FragmentSpaceMoveBinding

class SpaceMoveFragment : BaseFragment<FragmentSpaceMoveBinding>() {

    private lateinit var adapter: DirectoryAdapter
    /**
     * Folder being viewed, and the target for both folder creation and the move; every navigation
     * assigns it before refreshing breadcrumbs and the list.
     */
    private var currentPath = ""
    /**
     * Read once from the intent; stays empty when the extra is absent and is passed unchanged to
     * the move.
     */
    private var sourcePaths: List<String> = emptyList()
    /**
     * Non-null only while the loading dialog created by showLoadingDialog is in use.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * Incremented on the main thread for each listing request, so a finished listing can tell
     * whether it is still the newest.
     */
    private var listingGeneration = 0

    override fun onFragmentCreated() {
        sourcePaths = requireActivity().intent.getStringArrayListExtra(
            EXTRA_SOURCE_PATHS
        ).orEmpty()
        // A missing or blank start directory falls back to the repository root's absolute path.
        currentPath = requireActivity().intent.getStringExtra(EXTRA_START_DIR)
            ?.takeIf { it.isNotBlank() }
            ?: SpaceFileRepository.rootDirectory().absolutePath

        // setupDirectoryList must run before loadDirectories, because listing results are handed
        // to the lateinit adapter it creates.
        setupTitleBar()
        setupDirectoryList()
        bindClickListeners()
        refreshBreadcrumbs()
        loadDirectories()
    }

    private fun setupTitleBar() {
        mViewBinding.titleBar.apply {
            setTitle(getString(R.string.file_move_title))
            setBackRes(R.drawable.appback)
            setTitleColor(Color.parseColor(FileUiConfig.TitleColor))
            setBackgroundColor(Color.WHITE)
            setRightText(getString(R.string.file_cancel))
            setRightTextColor(Color.parseColor(FileUiConfig.DialogCancelColor))
            setRightClick {
                requireActivity().finish()
            }
        }
    }

    private fun setupDirectoryList() {
        // Tapping a row moves into that folder.
        adapter = DirectoryAdapter { entry ->
            currentPath = entry.absolutePath
            refreshBreadcrumbs()
            loadDirectories()
        }
        mViewBinding.rvDirectories.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvDirectories.adapter = adapter
    }

    private fun bindClickListeners() {
        mViewBinding.tvCreateFolder.setOnClickListener {
            showInputDialog(getString(R.string.file_dialog_title_folder)) { folderName ->
                val result = SpaceFileRepository.createFolder(currentPath, folderName)
                if (result.success) {
                    YbToast.show(getString(R.string.file_folder_create_success))
                    loadDirectories()
                } else {
                    // A blank failure message falls back to the generic failure text.
                    YbToast.show(result.message.ifBlank { getString(R.string.file_folder_create_failed) })
                }
            }
        }

        mViewBinding.tvMoveHere.setOnClickListener {
            showConfirmDialog(
                title = getString(R.string.file_move_title),
                message = getString(R.string.file_move_confirm),
                positiveText = getString(R.string.common_confirm),
                positiveColor = FileUiConfig.DialogConfirmColor
            ) {
                moveFiles()
            }
        }
    }

    private fun refreshBreadcrumbs() {
        mViewBinding.breadcrumbContainer.removeAllViews()
        // Trailing slashes are trimmed so prefix removal and crumb paths join with exactly one
        // '/'.
        val root = SpaceFileRepository.rootDirectory().absolutePath.trimEnd('/')
        // For display, a path not starting with the root is treated as the root itself;
        // currentPath is left unchanged.
        val normalizedCurrent = currentPath.takeIf { it.startsWith(root) } ?: root
        val segments = normalizedCurrent.removePrefix(root)
            .trim('/')
            .split("/")
            .filter { it.isNotBlank() }
        // Example: root "/sdcard" and current "/sdcard/A/B" give segments [A, B], three crumbs
        // (storage label, A, B) with paths "/sdcard", "/sdcard/A" and "/sdcard/A/B".
        val items = listOf(getString(R.string.file_storage_root)) + segments

        items.forEachIndexed { index, text ->
            // Path of this crumb: the root followed by the first `index` segments
            val path = if (index == 0) {
                root
            } else {
                buildString {
                    append(root)
                    segments.take(index).forEach {
                        append('/')
                        append(it)
                    }
                }
            }
            val breadcrumbView = TextView(requireContext()).apply {
                this.text = text
                textSize = 14f
                setTextColor(Color.parseColor(FileUiConfig.ActionTextColor))
                // The first crumb sits flush left; later crumbs get 6 dp on each side.
                setPadding(if (index == 0) 0 else dpToPx(6), 0, dpToPx(6), 0)
                setOnClickListener {
                    currentPath = path
                    refreshBreadcrumbs()
                    loadDirectories()
                }
            }
            mViewBinding.breadcrumbContainer.addView(breadcrumbView)
            // A ">" separator goes between crumbs, never after the last one.
            if (index < items.lastIndex) {
                mViewBinding.breadcrumbContainer.addView(TextView(requireContext()).apply {
                    this.text = ">"
                    textSize = 14f
                    setTextColor(Color.parseColor(FileUiConfig.BreadcrumbSeparatorColor))
                })
            }
        }
    }

    private fun loadDirectories() {
        // Only the newest listing is shown; an older one that finishes later is dropped.
        val generation = ++listingGeneration
        // Listing runs off the main thread; activity is null once the fragment is detached, and
        // then the result is dropped.
        thread(name = "space-move-directory-loader") {
            // currentPath is read inside the worker, when the thread starts running.
            val directories = SpaceFileRepository.listDirectories(currentPath)
            activity?.runOnUiThread {
                if (generation == listingGeneration) updateDirectoryList(directories)
            }
        }
    }

    private fun updateDirectoryList(directories: List<DirectoryEntry>) {
        adapter.submitList(directories)
        // The empty view is shown only when the folder has no subdirectories.
        mViewBinding.emptyView.visibility =
            if (directories.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun moveFiles() {
        // The dialog is shown first and dismissed again if the fragment has no context.
        showLoadingDialog()
        // The context is captured here so the worker thread does not have to reach into the
        // fragment for it.
        val context = context
        if (context == null) {
            dismissLoadingDialog()
            return
        }
        thread(name = "space-move-files") {
            val result = SpaceFileRepository.moveFiles(
                context = context,
                filePaths = sourcePaths,
                targetDirectoryPath = currentPath
            )
            activity?.runOnUiThread {
                dismissLoadingDialog()
                // On success the caller receives RESULT_OK before the activity closes; on failure
                // the screen stays open and a blank message falls back to the generic text.
                if (result.success) {
                    YbToast.show(getString(R.string.file_move_success))
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                } else {
                    YbToast.show(result.message.ifBlank { getString(R.string.file_move_failed) })
                }
            }
        }
    }

    private fun dpToPx(value: Int): Int {
        // Truncates toward zero: at density 2.75, 6 dp gives 16.5 and becomes 16 px.
        return (value * resources.displayMetrics.density).toInt()
    }

    private fun showConfirmDialog(
        title: String,
        message: String,
        positiveText: String,
        positiveColor: String,
        onConfirm: () -> Unit,
    ) {
        val dialogBinding = DialogSpaceConfirmBinding.inflate(LayoutInflater.from(requireContext())).apply {
            tvDialogTitle.text = title
            tvDialogMessage.text = message
            tvPositive.text = positiveText
            tvPositive.setTextColor(Color.parseColor(positiveColor))
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .create()
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.tvNegative.setOnClickListener { dialog.dismiss() }
        // The dialog is dismissed before the callback runs, so the callback may open another
        // dialog.
        dialogBinding.tvPositive.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
        dialog.show()
    }

    private fun showInputDialog(title: String, onConfirm: (String) -> Unit) {
        val dialogBinding = DialogSpaceInputBinding.inflate(LayoutInflater.from(requireContext())).apply {
            tvDialogTitle.text = title
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.tvNegative.setOnClickListener { dialog.dismiss() }
        dialogBinding.tvPositive.setOnClickListener {
            // Input is trimmed; an empty name shows a prompt and keeps the dialog open.
            val value = dialogBinding.etName.text?.toString().orEmpty().trim()
            if (value.isEmpty()) {
                YbToast.show(getString(R.string.file_input_name))
                return@setOnClickListener
            }
            dialog.dismiss()
            onConfirm(value)
        }
        dialog.show()
    }

    private fun showLoadingDialog() {
        // Repeated calls while a dialog is showing do not stack a second one.
        if (loadingDialog?.isShowing == true) {
            return
        }
        val loadingBinding = DialogSpaceLoadingBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = AlertDialog.Builder(requireContext())
            .setView(loadingBinding.root)
            .create()
        // Back and outside taps cannot close the dialog while a move is running.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        loadingDialog = dialog
    }

    private fun dismissLoadingDialog() {
        // Safe to call when no dialog exists; the field is cleared so the next show builds a fresh
        // one.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Keeps its own copy of the entries, so later changes to the list passed to submitList do not
     * affect it.
     */
    private class DirectoryAdapter(
        private val onDirectoryClick: (DirectoryEntry) -> Unit,
    ) : RecyclerView.Adapter<DirectoryAdapter.ViewHolder>() {

        private val items = mutableListOf<DirectoryEntry>()

        fun submitList(newItems: List<DirectoryEntry>) {
            items.clear()
            items.addAll(newItems)
            // The whole list is replaced, so every visible row is rebound.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemSpaceDirectoryEntryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val entry = items[position]
            holder.binding.apply {
                tvFolderName.text = entry.name
                tvFolderTime.text = SpaceUsageFormatter.formatDate(entry.modifiedAtMillis)
                tvFolderCount.text = entry.childrenCount.toString()
                // The listener is reset on each bind so a recycled row reports its current entry,
                // not an earlier one.
                root.setOnClickListener {
                    onDirectoryClick(entry)
                }
            }
        }

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(val binding: ItemSpaceDirectoryEntryBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * Intent extra keys read in onFragmentCreated: a string list of paths to move and an
         * optional starting folder.
         */
        const val EXTRA_SOURCE_PATHS = "source_paths"
        const val EXTRA_START_DIR = "start_dir"
    }
}
