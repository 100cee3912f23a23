/*
 * Drives MainActivity's 空间 tab and the category list and move screens hosted in
 * FragmentContainActivity, with real files written under Robolectric's external storage directory.
 * MediaStandIn is registered under the MediaStore authority and answers queries by walking that
 * directory, so what the screens list always follows the files on disk. The screens load on other
 * threads, so each test writes files, opens a screen and then polls with waitUntil until the
 * expected text or rows appear. Rows are read from RecyclerViews that the helpers measure and lay
 * out first, because an unlaid list has no child views to inspect.
 */
package com.galletec.chliulanqichbb.file

import com.galletec.chliulanqichbb.idle
import com.galletec.chliulanqichbb.waitUntil
import android.app.Activity
import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galletec.chliulanqichbb.MainActivity
import com.galletec.chliulanqichbb.R
import com.galletec.chliulanqichbb.fragment.SpaceManageFragment
import com.pelbenor.uibase.R as BaseR
import com.pelbenor.uibase.base.FragmentContainActivity
import com.pelbenor.uibase.utils.IntentStarter
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** The 空间 tab in MainActivity and the list / move screens in FragmentContainActivity, over a stand-in media provider. */
@RunWith(RobolectricTestRunner::class)
class SpaceScreensTest {

    /**
     * A getter, so every use asks Robolectric for the application of the test currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * All paths passed to write are relative to this directory, and MediaStandIn walks the same
     * directory.
     */
    private val root get() = Environment.getExternalStorageDirectory()

    /**
     * Runs before every test, so each one starts with the provider registered, file access granted
     * and the app's server setting filled in.
     */
    @Before
    fun setUp() {
        // Gives the app a server setting on a loopback address before any screen reads it, and
        // tearDown clears it again.
        System.setProperty("app.server", "http://127.0.0.1:1/")
        // Registers MediaStandIn under MediaStore.AUTHORITY, so the app's queries on MediaStore
        // reach the query method below.
        Robolectric.setupContentProvider(MediaStandIn::class.java, MediaStore.AUTHORITY)
        // Resets SpaceFileRepository through invalidate(), so file lists from an earlier test do
        // not carry over into this one.
        SpaceFileRepository.invalidate()
        ShadowEnvironment.addExternalDir("emulated") // the volume Environment.isExternalStorageManager() asks about
        // Access is granted by default; only the first test revokes it, and it does so before
        // building the activity.
        fileAccess(true)
    }

    @After
    fun tearDown() {
        System.clearProperty("app.server")
    }

    /**
     * The hint shows while access is denied. The grant button opens the settings page for this
     * package, and on resume the screen checks access again.
     */
    @Test
    fun overviewWithoutAccessShowsTheHintAndTheGrantButtonOpensTheManageFilesScreen() {
        // Revoked before MainActivity is built, so the first access check the tab makes already
        // sees the denial.
        fileAccess(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val tab = openSpaceTab(main.get())
        assertEquals(View.VISIBLE, tab.mViewBinding.permissionHint.visibility)

        tab.mViewBinding.btnGrantPermission.performClick()
        val started = shadowOf(main.get()).nextStartedActivity
        // The test expects the all-files-access settings action, with a package: URI built from
        // the app's own package name.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started.action)
        assertEquals("package:${app.packageName}", started.dataString)

        fileAccess(true)
        // Pausing and then resuming stands for coming back from settings; with access now granted,
        // the hint is expected to hide.
        main.pause().resume() // back from the settings screen
        assertEquals(View.GONE, tab.mViewBinding.permissionHint.visibility)
        // No files were written in this test, so the media summary settles on the empty text.
        waitUntil { tab.mViewBinding.tvMediaSummary.text.toString() == "暂无文件" }
    }

    /**
     * Each card sums the count and bytes of its own files. Media takes the jpg and mp4 files: 100
     * + 200 + 300 = 600 B. Documents takes d.pdf and e.txt: 1000 + 24 = 1024 B, which shows as
     * "1.0 KB". Other takes only report.pdf, at 50 B.
     */
    @Test
    fun overviewCountsTheFilesPerCategoryAndACardOpensThatList() {
        write("DCIM/a.jpg", 100)
        write("DCIM/b.jpg", 200)
        write("Movies/c.mp4", 300)
        write("Documents/d.pdf", 1000)
        write("Documents/e.txt", 24)
        // Without the folder rule, the documents card would read 3 files and 1074 B instead of the
        // summary asserted below.
        write("Download/report.pdf", 50) // the Download folder wins over the PDF type
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = openSpaceTab(main)
        val binding = tab.mViewBinding
        waitUntil { binding.tvMediaSummary.text.toString() == "3 个文件 · 600 B" }
        assertEquals("2 个文件 · 1.0 KB", binding.tvDocumentSummary.text.toString())
        assertEquals("1 个文件 · 50 B", binding.tvOtherSummary.text.toString())
        assertEquals(View.GONE, binding.permissionHint.visibility)

        // The photo card starts FragmentContainActivity with the list fragment's class name and
        // the category name PHOTO as extras.
        binding.cardPhotoManage.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SpaceCategoryListFragment::class.java.name, intent.getStringExtra("intent_fragment_name"))
        assertEquals("PHOTO", intent.getStringExtra(SpaceCategoryListFragment.EXTRA_CATEGORY))
        // The started intent is fed into a real FragmentContainActivity. Only the two jpg files
        // are expected, so the mp4 from the media summary is not part of the photo list.
        val list = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rvFiles)
        waitUntil { rv.adapter!!.itemCount == 2 }
        assertEquals("图片", list.findViewById<TextView>(BaseR.id.tvTitle).text.toString())
    }

    /**
     * Selection starts with tvRight. Rename needs exactly one selected row, and tapping a selected
     * row again deselects it. Delete first asks for confirmation.
     */
    @Test
    fun listRenamesOneFileAtATimeAndDeletesAfterConfirm() {
        write("Documents/a.txt", 10)
        write("Documents/b.txt", 20)
        val list = openList(SpaceCategory.TXT)
        waitUntil { names(list) == setOf("a.txt", "b.txt") }
        list.findViewById<View>(BaseR.id.tvRight).performClick()
        row(list, "a.txt").performClick()
        row(list, "b.txt").performClick()
        list.findViewById<View>(R.id.actionRename).performClick()
        // Two rows are selected at this point, so rename is refused with a toast.
        assertEquals("一次只能重命名一个文件", ShadowToast.getTextOfLatestToast())

        // Tapping b.txt again deselects it, which leaves a.txt as the only selected row.
        row(list, "b.txt").performClick()
        list.findViewById<View>(R.id.actionRename).performClick()
        val input = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // The dialog is filled with the name without its extension: "a.txt" shows as "a". Entering
        // "notes" yields "notes.txt", so the extension is kept.
        assertEquals("a", input.findViewById<EditText>(R.id.etName).text.toString())
        input.findViewById<EditText>(R.id.etName).setText("notes")
        input.findViewById<View>(R.id.tvPositive).performClick()
        // The list reloads from the provider, which walks the disk, so the new name appears only
        // once the file has really been renamed.
        waitUntil { names(list) == setOf("notes.txt", "b.txt") }
        assertEquals("重命名成功", ShadowToast.getTextOfLatestToast())
        assertFalse(File(root, "Documents/a.txt").exists())

        list.findViewById<View>(BaseR.id.tvRight).performClick()
        row(list, "b.txt").performClick()
        list.findViewById<View>(R.id.actionDelete).performClick()
        val confirm = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // The file is still on disk while the confirm dialog is open; only the positive button
        // deletes it.
        assertTrue(File(root, "Documents/b.txt").exists())
        confirm.findViewById<View>(R.id.tvPositive).performClick()
        waitUntil { names(list) == setOf("notes.txt") }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertFalse(File(root, "Documents/b.txt").exists())
    }

    /**
     * The move screen starts in Documents, as the breadcrumbs show. A folder created there becomes
     * the target. Because a.txt already exists in the target, the moved file is expected under the
     * next free name, a_1.txt.
     */
    @Test
    fun moveCreatesAFolderMovesIntoItUnderAFreeNameAndTheListReloads() {
        write("Documents/a.txt", 10)
        val list = openList(SpaceCategory.TXT)
        waitUntil { names(list) == setOf("a.txt") }
        list.findViewById<View>(BaseR.id.tvRight).performClick()
        row(list, "a.txt").performClick()
        list.findViewById<View>(R.id.actionMove).performClick()
        // The move screen is started for a result. Its intent is kept so that the result can be
        // handed back to the list at the end.
        val moveIntent = shadowOf(list).nextStartedActivityForResult.intent
        val move = Robolectric.buildActivity(FragmentContainActivity::class.java, moveIntent).setup().get()

        move.findViewById<View>(R.id.tvCreateFolder).performClick()
        val input = ShadowAlertDialog.getLatestDialog() as AlertDialog
        input.findViewById<EditText>(R.id.etName).setText("归档")
        input.findViewById<View>(R.id.tvPositive).performClick()
        assertEquals("文件夹已创建", ShadowToast.getTextOfLatestToast())
        val dirs = move.findViewById<RecyclerView>(R.id.rvDirectories)
        waitUntil { dirs.adapter!!.itemCount == 1 }
        // This file is written after the folder was created and before the move, so the name a.txt
        // is already taken when the move runs.
        write("Documents/归档/a.txt", 30) // the name is taken in the target
        // The directory list has to be laid out before getChildAt(0) can return the new folder's
        // row.
        layOut(dirs)
        dirs.getChildAt(0).performClick()
        // Breadcrumb separators are separate TextViews, which is why ">" appears between the path
        // parts.
        waitUntil { crumbs(move) == listOf("内部存储", ">", "Documents", ">", "归档") }

        move.findViewById<View>(R.id.tvMoveHere).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.tvPositive).performClick()
        waitUntil { move.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(move).resultCode)
        assertFalse(File(root, "Documents/a.txt").exists())
        // 10 bytes is the size of the moved a.txt, so a_1.txt is the moved file, and the 30-byte
        // file written into the target stays a.txt.
        assertEquals(10L, File(root, "Documents/归档/a_1.txt").length())
        assertEquals(30L, File(root, "Documents/归档/a.txt").length())

        // Feeding RESULT_OK back to the list is expected to reload it from the target-less
        // category and to leave selection mode, which hides the bottom action bar.
        shadowOf(list).receiveResult(moveIntent, Activity.RESULT_OK, null)
        waitUntil { names(list) == setOf("a.txt", "a_1.txt") }
        assertEquals(View.GONE, list.findViewById<View>(R.id.bottomActionBar).visibility)
    }

    /**
     * Idling before the click lets the tab host finish setting up, and idling after it lets the
     * fragment commit. single() fails unless exactly one SpaceManageFragment is attached.
     */
    private fun openSpaceTab(main: MainActivity): SpaceManageFragment {
        idle()
        main.mViewBinding.tabHost.tabWidget.getChildTabViewAt(1).performClick()
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<SpaceManageFragment>().single()
    }

    /** Opens the list the way the overview does, through IntentStarter. */
    private fun openList(category: SpaceCategory): FragmentContainActivity {
        // The start goes through the application context, so the intent is read from the
        // application's shadow rather than from an activity's.
        IntentStarter.create(app).withData(SpaceCategoryListFragment.EXTRA_CATEGORY, category.name)
            .startFragment(SpaceCategoryListFragment::class.java)
        return Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app-op for this app's uid and package. MODE_IGNORED is used
     * for the denied state.
     */
    private fun fileAccess(granted: Boolean) {
        val mode = if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
    }

    /**
     * Creates missing parent folders and fills the file with size zero bytes. The size must be
     * above zero, because MediaStandIn skips empty files.
     */
    private fun write(path: String, size: Int) =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /**
     * Uses an exact 480×800 layout; only rows that fit in this area become child views.
     */
    private fun layOut(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)
    }

    /**
     * Rows are re-read after every call to layOut, so they reflect the adapter's latest data.
     */
    private fun rows(list: Activity): List<View> {
        val rv = list.findViewById<RecyclerView>(R.id.rvFiles)
        layOut(rv)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * A set, so row order is ignored and duplicate names collapse into one.
     */
    private fun names(list: Activity) = rows(list).map { it.findViewById<TextView>(R.id.tvName).text.toString() }.toSet()

    /**
     * first throws when no row carries the name, which fails the test at that step.
     */
    private fun row(list: Activity, name: String) =
        rows(list).first { it.findViewById<TextView>(R.id.tvName).text.toString() == name }

    /**
     * Every child of the breadcrumb bar is cast to TextView, the separators included.
     */
    private fun crumbs(move: Activity): List<String> {
        val bar = move.findViewById<android.view.ViewGroup>(R.id.breadcrumbContainer)
        return (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() }
    }

    /** Stands in for the host's media provider: the `external` files collection lists the files under external storage. */
    class MediaStandIn : ContentProvider() {
        /**
         * Maps an extension to its MIME type and MediaStore media type. Extensions not listed here
         * get a null MIME type and MEDIA_TYPE_NONE.
         */
        private val types = mapOf(
            "jpg" to ("image/jpeg" to FileColumns.MEDIA_TYPE_IMAGE),
            "mp4" to ("video/mp4" to FileColumns.MEDIA_TYPE_VIDEO),
            "pdf" to ("application/pdf" to FileColumns.MEDIA_TYPE_NONE),
            "txt" to ("text/plain" to FileColumns.MEDIA_TYPE_NONE)
        )

        /**
         * Returning true marks the provider as created successfully; it keeps no state of its own.
         */
        override fun onCreate() = true

        /**
         * Selection, selection args and sort order are ignored, so every non-empty file is
         * returned on each query, newest first.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // Only the external files collection is answered; any other URI throws, so a query the
            // app makes elsewhere shows up as a failure.
            check(uri == MediaStore.Files.getContentUri("external")) { "unexpected $uri" }
            val cursor = MatrixCursor(projection)
            // Files are sorted by modification time before numbering, so _ID is the file's 1-based
            // position in this order and can change between queries.
            Environment.getExternalStorageDirectory().walkTopDown().filter { it.isFile && it.length() > 0 }
                .sortedByDescending { it.lastModified() }
                .forEachIndexed { index, file ->
                    val (mime, mediaType) = types[file.extension] ?: (null to FileColumns.MEDIA_TYPE_NONE)
                    // DATE_MODIFIED is in seconds, so File.lastModified() milliseconds are divided
                    // by 1000. IS_PENDING is always 0.
                    val row = mapOf(
                        FileColumns._ID to index + 1L, FileColumns.DISPLAY_NAME to file.name,
                        FileColumns.SIZE to file.length(), FileColumns.DATE_MODIFIED to file.lastModified() / 1000,
                        FileColumns.MIME_TYPE to mime, FileColumns.MEDIA_TYPE to mediaType,
                        FileColumns.DATA to file.absolutePath, FileColumns.IS_PENDING to 0
                    )
                    // Values follow the caller's projection order; a column that this map lacks
                    // gets null.
                    cursor.addRow(projection!!.map { row[it] })
                }
            return cursor
        }

        /**
         * Inserts, deletes and updates change nothing here, so what later queries return depends
         * only on the files on disk.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
