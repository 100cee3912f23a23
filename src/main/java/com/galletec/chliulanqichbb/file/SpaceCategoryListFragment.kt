/*
 * Lists the files of one storage category as a list or a three-column grid, and lets the user
 * open, rename, delete or move them, either one at a time from a popup menu or several at once in
 * an edit mode with checkboxes. Setup reads the category from the hosting activity's intent and
 * builds the title bar, RecyclerView and bottom buttons; loading then runs on a worker thread and
 * returns on the UI thread to updateFilesOnUi. The fragment owns files, selectedPaths and
 * editMode, and each change to them calls FileAdapter.updateItems to redraw. Rename and delete go
 * through SpaceFileRepository on worker threads and reload with forceRefresh on success. Move
 * starts SpaceMoveFragment in FragmentContainActivity and reloads when it returns RESULT_OK.
 */
package com.galletec.chliulanqichbb.file

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galletec.chliulanqichbb.R
import com.galletec.chliulanqichbb.adapter.GridSpacingItemDecoration
import com.galletec.chliulanqichbb.databinding.DialogSpaceConfirmBinding
import com.galletec.chliulanqichbb.databinding.DialogSpaceInputBinding
import com.galletec.chliulanqichbb.databinding.FragmentSpaceCategoryListBinding
import com.galletec.chliulanqichbb.databinding.ItemSpaceFileEntryBinding
import com.galletec.chliulanqichbb.databinding.ItemSpaceMediaBinding
import com.galletec.chliulanqichbb.databinding.PopupSpaceItemActionsBinding
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.base.FragmentContainActivity
import com.pelbenor.uibase.utils.YbToast
import kotlin.concurrent.thread

class SpaceCategoryListFragment : BaseFragment<FragmentSpaceCategoryListBinding>() {

    /**
     * Resolved in onFragmentCreated before any other setup step reads it, so every later method
     * may use it freely.
     */
    private lateinit var category: SpaceCategory
    private lateinit var adapter: FileAdapter
    /**
     * When false, selectedPaths is kept empty by setEditMode; the popup menu is offered only while
     * this is false.
     */
    private var editMode: Boolean = false
    /**
     * A linked set, so a path can be selected only once and the list handed to the move screen
     * keeps the order of selection.
     */
    private val selectedPaths = linkedSetOf<String>()
    /**
     * The last loaded snapshot; selection-based actions map selectedPaths back to entries through
     * this list.
     */
    private var files: List<SpaceFileEntry> = emptyList()
    /**
     * Held so that opening a new item menu first dismisses any menu still showing.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. A cancelled move returns another code, which leaves the
     * selection and edit mode as they were.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            exitEditMode()
            loadFiles(forceRefresh = true)
        }
    }

    override fun onFragmentCreated() {
        category = SpaceCategory.fromName(requireActivity().intent.getStringExtra(EXTRA_CATEGORY))
        setupTitleBar()
        setupRecyclerView()
        bindActionButtons()
        // The views are already built at this point, but without file access the activity is
        // finished and no load is started.
        if (!FileAccessHelper.hasFileAccess(requireContext())) {
            YbToast.show(getString(R.string.file_permission_denied))
            requireActivity().finish()
            return
        }
        loadFiles(forceRefresh = true)
    }

    private fun setupTitleBar() {
        mViewBinding.titleBar.apply {
            setTitle(category.pageTitle)
            setBackRes(R.drawable.appback)
            setTitleColor(Color.parseColor(FileUiConfig.TitleColor))
            setBackgroundColor(Color.WHITE)
            setRightText(getString(R.string.file_edit))
            setRightTextColor(Color.parseColor("#333333"))
            // The same right-hand text button both enters and cancels edit mode; setEditMode swaps
            // its label.
            setRightClick { setEditMode(!editMode) }
        }
    }

    private fun setupRecyclerView() {
        adapter = FileAdapter(
            gridMode = category.gridMode,
            onItemClick = { file ->
                if (editMode) toggleSelection(file.path) else openFile(file)
            },
            onMoreClick = { file, anchor ->
                if (!editMode) showItemMenu(anchor, file)
            }
        )
        mViewBinding.rvFiles.apply {
            // Grid mode uses three columns with 4dp gaps; for example, at density 2.75 the gap is
            // (4 * 2.75).toInt() = 11px.
            if (this@SpaceCategoryListFragment.adapter.gridMode) {
                layoutManager = GridLayoutManager(requireContext(), 3)
                addItemDecoration(GridSpacingItemDecoration(3, dpToPx(4), false))
            } else {
                layoutManager = LinearLayoutManager(requireContext())
            }
            adapter = this@SpaceCategoryListFragment.adapter
        }
    }

    private fun bindActionButtons() {
        mViewBinding.actionDelete.setOnClickListener {
            if (selectedPaths.isEmpty()) {
                YbToast.show(getString(R.string.file_no_selection))
                return@setOnClickListener
            }
            // The repository call runs only after the user confirms, through the callback passed
            // to showConfirmDialog.
            showConfirmDialog(
                title = getString(R.string.file_dialog_title_delete),
                message = getString(R.string.file_delete_confirm),
                positiveText = getString(R.string.file_action_delete),
                positiveColor = "#FF4638"
            ) { deleteSelected() }
        }
        mViewBinding.actionRename.setOnClickListener {
            if (selectedPaths.isEmpty()) {
                YbToast.show(getString(R.string.file_no_selection))
                return@setOnClickListener
            }
            // Rename works on exactly one entry, so a selection of two or more shows a tip and
            // stops.
            if (selectedPaths.size > 1) {
                YbToast.show(getString(R.string.file_multi_rename_tip))
                return@setOnClickListener
            }
            renameSelected()
        }
        mViewBinding.actionMove.setOnClickListener {
            if (selectedPaths.isEmpty()) {
                YbToast.show(getString(R.string.file_no_selection))
                return@setOnClickListener
            }
            // 启动移动页面
            val firstSelected = files.firstOrNull { it.path in selectedPaths } ?: return@setOnClickListener
            val intent = Intent(requireContext(), FragmentContainActivity::class.java).apply {
                putExtra(
                    "intent_fragment_name",
                    SpaceMoveFragment::class.java.name
                )
                putStringArrayListExtra(SpaceMoveFragment.EXTRA_SOURCE_PATHS, ArrayList(selectedPaths))
                // A blank parent path falls back to the repository root directory.
                putExtra(SpaceMoveFragment.EXTRA_START_DIR, firstSelected.parentPath.ifBlank { SpaceFileRepository.rootDirectory().absolutePath })
            }
            activityLauncher.launch(intent)
        }
    }

    /**
     * The context is captured on the UI thread; if the fragment is detached nothing is loaded.
     * runCatching turns any exception from the snapshot into a toast. A category missing from the
     * map gives an empty list. activity?.runOnUiThread drops the result if the fragment has left
     * its activity in the meantime.
     */
    private fun loadFiles(forceRefresh: Boolean) {
        val context = context ?: return
        thread(name = "space-category-loader") {
            val result = runCatching {
                SpaceFileRepository.loadSnapshot(context, forceRefresh)
                    .filesByCategory[category]
                    .orEmpty()
            }
            result.onSuccess { newFiles ->
                activity?.runOnUiThread { updateFilesOnUi(newFiles) }
            }.onFailure {
                activity?.runOnUiThread { showLoadError() }
            }
        }
    }

    private fun updateFilesOnUi(newFiles: List<SpaceFileEntry>) {
        files = newFiles
        // Prunes selections whose files disappeared: with {a, b} selected and a reload returning a
        // and c, the selection becomes {a}.
        selectedPaths.retainAll(files.map { it.path }.toSet())
        adapter.updateItems(files, editMode, selectedPaths)
        mViewBinding.emptyView.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        // An empty category leaves edit mode, since there is nothing left to select.
        if (files.isEmpty()) {
            exitEditMode()
        }
    }

    private fun showLoadError() {
        YbToast.show(getString(R.string.file_loading_failed))
    }

    private fun exitEditMode() {
        if (editMode) {
            setEditMode(false)
        }
    }

    /**
     * Turning edit mode off also clears the selection. The bottom padding grows from 20dp to 88dp
     * while the action bar is shown so the last row can scroll clear of it, and the adapter is
     * refreshed so checkboxes and menu icons swap.
     */
    private fun setEditMode(enable: Boolean) {
        editMode = enable
        if (!enable) {
            selectedPaths.clear()
        }
        mViewBinding.titleBar.setRightText(
            getString(if (enable) R.string.file_cancel else R.string.file_edit)
        )
        mViewBinding.bottomActionBar.visibility = if (enable) View.VISIBLE else View.GONE
        mViewBinding.rvFiles.setPadding(
            mViewBinding.rvFiles.paddingLeft,
            mViewBinding.rvFiles.paddingTop,
            mViewBinding.rvFiles.paddingRight,
            dpToPx(if (enable) 88 else 20)
        )
        adapter.updateItems(files, editMode, selectedPaths)
    }

    /**
     * Flips one path in or out of the selection and redraws every row, because updateItems rebinds
     * the whole list.
     */
    private fun toggleSelection(path: String) {
        if (path in selectedPaths) {
            selectedPaths.remove(path)
        } else {
            selectedPaths.add(path)
        }
        adapter.updateItems(files, editMode, selectedPaths)
    }

    /**
     * The popup is focusable and closes on an outside touch. Its content is measured with
     * UNSPECIFIED specs before showing so its width is known. An x offset of anchor.width minus
     * that width lines up the right edges: a 48px anchor and a 300px popup give -252. It is placed
     * 8dp below the anchor.
     */
    private fun showItemMenu(anchor: View, file: SpaceFileEntry) {
        popupWindow?.dismiss()
        val binding = PopupSpaceItemActionsBinding.inflate(LayoutInflater.from(requireContext()))
        val popup = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            elevation = dpToPx(6).toFloat()
        }
        popupWindow = popup
        binding.tvRename.setOnClickListener {
            popup.dismiss()
            renameFile(file)
        }
        binding.tvDelete.setOnClickListener {
            popup.dismiss()
            showConfirmDialog(
                title = getString(R.string.file_dialog_title_delete),
                message = getString(R.string.file_delete_confirm),
                positiveText = getString(R.string.file_action_delete),
                positiveColor = "#FF4638"
            ) { deleteFile(file) }
        }
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        popup.showAsDropDown(anchor, anchor.width - binding.root.measuredWidth, dpToPx(8))
    }

    private fun renameSelected() {
        // With a single selected path this finds its entry; if the entry is gone, nothing happens.
        val selectedFile = files.firstOrNull { it.path in selectedPaths } ?: return
        renameFile(selectedFile)
    }

    /**
     * The input starts with the name minus its last extension: "photo.jpg" becomes "photo",
     * "a.b.c" becomes "a.b", and a name with no dot stays whole. On failure the repository's
     * message is shown, or a generic text when it is blank.
     */
    private fun renameFile(file: SpaceFileEntry) {
        showInputDialog(
            title = getString(R.string.file_dialog_title_rename),
            initialText = file.name.substringBeforeLast('.', file.name)
        ) { newName ->
            val context = context ?: return@showInputDialog
            thread(name = "space-file-rename") {
                val renameResult = SpaceFileRepository.renameFile(context, file, newName)
                activity?.runOnUiThread {
                    if (renameResult.success) {
                        YbToast.show(getString(R.string.file_rename_success))
                        exitEditMode()
                        loadFiles(forceRefresh = true)
                    } else {
                        YbToast.show(renameResult.message.ifBlank { getString(R.string.file_rename_failed) })
                    }
                }
            }
        }
    }

    private fun deleteSelected() {
        // The selected entries are collected on the UI thread before the worker starts, so the
        // thread never reads selectedPaths while the UI may change it.
        val selectedFiles = files.filter { it.path in selectedPaths }
        val context = context ?: return
        thread(name = "space-file-delete") {
            val result = SpaceFileRepository.deleteFiles(context, selectedFiles)
            activity?.runOnUiThread {
                if (result.success) {
                    YbToast.show(getString(R.string.file_delete_success))
                    // Success leaves edit mode before reloading, so the refreshed list shows no
                    // checkboxes.
                    exitEditMode()
                    loadFiles(forceRefresh = true)
                } else {
                    YbToast.show(getString(R.string.file_delete_failed))
                }
            }
        }
    }

    /**
     * Used from the popup menu, which appears only outside edit mode, so there is no selection to
     * clear here.
     */
    private fun deleteFile(file: SpaceFileEntry) {
        val context = context ?: return
        thread(name = "space-file-delete-single") {
            val result = SpaceFileRepository.deleteFiles(context, listOf(file))
            activity?.runOnUiThread {
                if (result.success) {
                    YbToast.show(getString(R.string.file_delete_success))
                    loadFiles(forceRefresh = true)
                } else {
                    YbToast.show(getString(R.string.file_delete_failed))
                }
            }
        }
    }

    private fun openFile(file: SpaceFileEntry) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(file.uri, file.mimeType ?: "*/*")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // runCatching covers the case where no installed app can handle the intent, which shows a
        // toast instead of crashing.
        runCatching { startActivity(intent) }
            .onFailure { YbToast.show(getString(R.string.file_open_failed)) }
    }

    /**
     * Wraps a custom layout in an AlertDialog; the transparent window background lets the layout's
     * own background shape show. positiveColor goes through Color.parseColor, so it must be a
     * valid color string. The dialog is dismissed before onConfirm runs.
     */
    private fun showConfirmDialog(
        title: String,
        message: String,
        positiveText: String,
        positiveColor: String,
        onConfirm: () -> Unit
    ) {
        val binding = DialogSpaceConfirmBinding.inflate(LayoutInflater.from(requireContext()))
        binding.tvDialogTitle.text = title
        binding.tvDialogMessage.text = message
        binding.tvPositive.text = positiveText
        binding.tvPositive.setTextColor(Color.parseColor(positiveColor))

        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvNegative.setOnClickListener { dialog.dismiss() }
        binding.tvPositive.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }

        dialog.show()
    }

    /**
     * The cursor is placed after the initial text. Input is trimmed, and an empty result keeps the
     * dialog open with a prompt instead of calling onConfirm.
     */
    private fun showInputDialog(
        title: String,
        initialText: String,
        onConfirm: (String) -> Unit
    ) {
        val binding = DialogSpaceInputBinding.inflate(LayoutInflater.from(requireContext()))
        binding.tvDialogTitle.text = title
        binding.etName.setText(initialText)
        binding.etName.setSelection(binding.etName.text?.length ?: 0)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvNegative.setOnClickListener { dialog.dismiss() }
        binding.tvPositive.setOnClickListener {
            val value = binding.etName.text?.toString().orEmpty().trim()
            if (value.isEmpty()) {
                YbToast.show(getString(R.string.file_input_name))
                return@setOnClickListener
            }
            dialog.dismiss()
            onConfirm(value)
        }

        dialog.show()
    }

    /**
     * The result is truncated, not rounded: 4dp at density 2.625 is 10.5, which gives 10px.
     */
    private fun dpToPx(value: Int): Int {
        return (value * resources.displayMetrics.density).toInt()
    }

    /**
     * Keeps its own copies of the items, the mode and the selection. Every updateItems replaces
     * all three and calls notifyDataSetChanged, so each change rebinds all visible rows. A later
     * change to the fragment's set reaches the rows only with the next update.
     */
    private class FileAdapter(
        val gridMode: Boolean,
        private val onItemClick: (SpaceFileEntry) -> Unit,
        private val onMoreClick: (SpaceFileEntry, View) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = mutableListOf<SpaceFileEntry>()
        private var editMode: Boolean = false
        private val selectedPaths = linkedSetOf<String>()

        fun updateItems(
            newItems: List<SpaceFileEntry>,
            editMode: Boolean,
            selectedPaths: Set<String>
        ) {
            items.clear()
            items.addAll(newItems)
            this.editMode = editMode
            this.selectedPaths.clear()
            this.selectedPaths.addAll(selectedPaths)
            notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int): Int {
            // The view type depends only on gridMode, so within one adapter every row has the same
            // type.
            return if (gridMode) TYPE_MEDIA else TYPE_FILE
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == TYPE_MEDIA) {
                MediaViewHolder(
                    ItemSpaceMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            } else {
                FileViewHolder(
                    ItemSpaceFileEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The selection check is by path, so it matches selectedPaths as last passed to
            // updateItems.
            val item = items[position]
            when (holder) {
                is MediaViewHolder -> holder.bind(
                    item = item,
                    editMode = editMode,
                    selected = selectedPaths.contains(item.path),
                    onItemClick = onItemClick,
                    onMoreClick = onMoreClick
                )

                is FileViewHolder -> holder.bind(
                    item = item,
                    editMode = editMode,
                    selected = selectedPaths.contains(item.path),
                    onItemClick = onItemClick,
                    onMoreClick = onMoreClick
                )
            }
        }

        /**
         * A grid cell shows a Glide thumbnail loaded from the entry URI with center crop, plus its
         * size. The checkbox and the menu icon are never shown together.
         */
        private class MediaViewHolder(
            private val binding: ItemSpaceMediaBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(
                item: SpaceFileEntry,
                editMode: Boolean,
                selected: Boolean,
                onItemClick: (SpaceFileEntry) -> Unit,
                onMoreClick: (SpaceFileEntry, View) -> Unit
            ) {
                Glide.with(binding.ivThumbnail).load(item.uri).centerCrop().into(binding.ivThumbnail)
                binding.tvSize.text = SpaceUsageFormatter.formatSize(item.sizeBytes)
                binding.ivCheck.visibility = if (editMode) View.VISIBLE else View.GONE
                binding.ivMenu.visibility = if (editMode) View.GONE else View.VISIBLE
                binding.ivCheck.setImageResource(
                    if (selected) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
                )
                // Listeners are set again on every bind so a recycled view always acts on the item
                // it currently shows.
                binding.root.setOnClickListener { onItemClick(item) }
                binding.ivMenu.setOnClickListener { onMoreClick(item, binding.ivMenu) }
            }
        }

        /**
         * A list row shows an icon chosen from the entry by SpaceCategory, plus the name, size and
         * modification date; the checkbox and menu icon follow edit mode as in the grid cell.
         */
        private class FileViewHolder(
            private val binding: ItemSpaceFileEntryBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(
                item: SpaceFileEntry,
                editMode: Boolean,
                selected: Boolean,
                onItemClick: (SpaceFileEntry) -> Unit,
                onMoreClick: (SpaceFileEntry, View) -> Unit
            ) {
                binding.ivIcon.setImageResource(SpaceCategory.resolveFileListIconRes(item))
                binding.tvName.text = item.name
                binding.tvSize.text = SpaceUsageFormatter.formatSize(item.sizeBytes)
                binding.tvTime.text = SpaceUsageFormatter.formatDate(item.modifiedAtMillis)
                binding.ivCheck.visibility = if (editMode) View.VISIBLE else View.GONE
                binding.ivMenu.visibility = if (editMode) View.GONE else View.VISIBLE
                binding.ivCheck.setImageResource(
                    if (selected) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
                )
                binding.root.setOnClickListener { onItemClick(item) }
                binding.ivMenu.setOnClickListener { onMoreClick(item, binding.ivMenu) }
            }
        }

        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder.
         */
        companion object {
            private const val TYPE_MEDIA = 1
            private const val TYPE_FILE = 2
        }
    }

    companion object {
        /**
         * Intent extra key read from the hosting activity's intent in onFragmentCreated to pick
         * the category.
         */
        const val EXTRA_CATEGORY = "space_category"
    }
}
