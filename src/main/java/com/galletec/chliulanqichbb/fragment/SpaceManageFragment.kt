/*
 * Keeps the overview in step with file access. refresh runs on resume and after the legacy
 * permission result. Without access it shows only the hint; with access it loads a SpaceSnapshot
 * on a worker thread and hands it to showSnapshot on the UI thread. showSnapshot sums category
 * stats into the three summaries and passes the media and document byte totals to the storage bar,
 * which derives the other segment itself.
 */
package com.galletec.chliulanqichbb.fragment

import android.content.ActivityNotFoundException
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.galletec.chliulanqichbb.R
import com.galletec.chliulanqichbb.databinding.FragmentSpaceManageBinding
import com.galletec.chliulanqichbb.file.FileAccessHelper
import com.galletec.chliulanqichbb.file.SpaceCategory
import com.galletec.chliulanqichbb.file.SpaceCategoryListFragment
import com.galletec.chliulanqichbb.file.SpaceFileRepository
import com.galletec.chliulanqichbb.file.SpaceSnapshot
import com.galletec.chliulanqichbb.file.SpaceUsageFormatter
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.IntentStarter
import kotlin.concurrent.thread

/**
 * The 空间 tab: without file access a hint with the grant button; with it the storage usage and
 * the media / document / other summaries. Each card opens that category's list.
 */
class SpaceManageFragment : BaseFragment<FragmentSpaceManageBinding>() {

    /**
     * These two lists decide which summary a category counts toward and which bar segment its
     * bytes fill.
     */
    private val mediaCategories = listOf(SpaceCategory.PHOTO, SpaceCategory.VIDEO, SpaceCategory.AUDIO)
    private val documentCategories = listOf(
        SpaceCategory.WORD, SpaceCategory.EXCEL, SpaceCategory.PPT, SpaceCategory.PDF, SpaceCategory.TXT
    )

    /** Below R the legacy storage permissions are asked for at run time instead. */
    private val legacyPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { refresh() }

    override fun onFragmentCreated() {
        mViewBinding.btnGrantPermission.setOnClickListener { requestFileAccess() }
        mapOf(
            mViewBinding.cardPhotoManage to SpaceCategory.PHOTO,
            mViewBinding.cardVideoManage to SpaceCategory.VIDEO,
            mViewBinding.cardAudioManage to SpaceCategory.AUDIO,
            mViewBinding.cardDownload to SpaceCategory.DOWNLOAD,
            mViewBinding.cardWechat to SpaceCategory.WECHAT,
            mViewBinding.cardQq to SpaceCategory.QQ,
            mViewBinding.cardBaidu to SpaceCategory.BAIDU_NETDISK,
            mViewBinding.entryWord to SpaceCategory.WORD,
            mViewBinding.entryExcel to SpaceCategory.EXCEL,
            mViewBinding.entryPpt to SpaceCategory.PPT,
            mViewBinding.entryPdf to SpaceCategory.PDF,
            mViewBinding.entryTxt to SpaceCategory.TXT
        ).forEach { (card, category) ->
            card.setOnClickListener {
                // The category travels as its enum name, a String extra under EXTRA_CATEGORY.
                IntentStarter.create(this)
                    .withData(SpaceCategoryListFragment.EXTRA_CATEGORY, category.name)
                    .startFragment(SpaceCategoryListFragment::class.java)
            }
        }
    }

    /** Runs on every return to the tab, e.g. from the settings screen or a category list. */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun refresh() {
        // A detached fragment has no context, so nothing is refreshed; the worker thread uses this
        // captured context.
        val context = context ?: return
        val hasAccess = FileAccessHelper.hasFileAccess(context)
        // The hint hides as soon as access exists, so until loading ends the summaries keep what
        // they last showed.
        mViewBinding.permissionHint.visibility = if (hasAccess) View.GONE else View.VISIBLE
        if (!hasAccess) {
            return
        }
        thread(name = "space-overview-loader") {
            // Any exception from loading is swallowed and leaves the screen as it was; each
            // refresh starts a new thread.
            val snapshot = runCatching { SpaceFileRepository.loadSnapshot(context) }.getOrNull()
                ?: return@thread
            activity?.runOnUiThread { showSnapshot(snapshot) }
        }
    }

    private fun showSnapshot(snapshot: SpaceSnapshot) {
        // Every category not in the two lists, which includes DOWNLOAD, WECHAT, QQ and
        // BAIDU_NETDISK.
        val otherCategories = SpaceCategory.entries - mediaCategories.toSet() - documentCategories.toSet()
        val mediaBytes = showSummary(mViewBinding.tvMediaSummary, snapshot, mediaCategories)
        val documentBytes = showSummary(mViewBinding.tvDocumentSummary, snapshot, documentCategories)
        // The other total is shown but not passed on: the bar computes its third segment from used
        // space instead.
        showSummary(mViewBinding.tvOtherSummary, snapshot, otherCategories)
        mViewBinding.storageView.setUsage(snapshot.totalBytes, snapshot.availableBytes, mediaBytes, documentBytes)
    }

    /** Shows the file count and size of the given categories and returns their byte total. */
    private fun showSummary(view: TextView, snapshot: SpaceSnapshot, categories: List<SpaceCategory>): Long {
        // Categories absent from the map are skipped, so an empty map shows the zero text and
        // returns 0.
        val stats = categories.mapNotNull { snapshot.categoryStatsMap[it] }
        val count = stats.sumOf { it.count }
        val bytes = stats.sumOf { it.totalBytes }
        view.text = if (count == 0) {
            getString(R.string.file_manager_count_zero)
        } else {
            getString(R.string.file_manager_count_format, count, SpaceUsageFormatter.formatSize(bytes))
        }
        return bytes
    }

    private fun requestFileAccess() {
        // Below Android 11, runtime storage permissions are requested. From Android 11 on, the
        // file-access settings screen opens, with a fallback intent if nothing handles the first
        // one, and onResume refreshes on return.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            legacyPermissionLauncher.launch(FileAccessHelper.legacyPermissions())
            return
        }
        try {
            startActivity(FileAccessHelper.buildManageFilesIntent(requireContext()))
        } catch (e: ActivityNotFoundException) {
            startActivity(FileAccessHelper.buildFallbackManageFilesIntent())
        }
    }
}
