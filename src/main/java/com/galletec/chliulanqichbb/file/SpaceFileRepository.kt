/*
 * Reads shared external storage through MediaStore into a snapshot of files grouped by category,
 * plus the device's total and free space, and performs folder creation, renaming, deletion and
 * moves directly on the file system. loadSnapshot returns the last snapshot built by buildSnapshot
 * while it is younger than the cache window, and invalidate drops it so the next load queries
 * again. Both methods are synchronized on the object and the two cache fields are volatile.
 * Renames, deletes and moves pass the affected old and new paths to the media scanner before
 * clearing the cache, and folder creation clears it too.
 */
package com.galletec.chliulanqichbb.file

import android.content.ContentUris
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import java.io.File

object SpaceFileRepository {
    /**
     * A cached snapshot younger than this many milliseconds, ten seconds, is returned without a
     * new MediaStore query.
     */
    private const val CACHE_VALIDITY_MILLIS = 10_000L

    /**
     * Null means nothing has been built yet or invalidate has cleared it.
     */
    @Volatile
    private var cachedSnapshot: SpaceSnapshot? = null

    @Volatile
    private var cacheTimeMillis: Long = 0L

    /**
     * Its path is also what StatFs measures in buildSnapshot, so the reported total and free space
     * belong to this volume.
     */
    fun rootDirectory(): File = Environment.getExternalStorageDirectory()

    @Synchronized
    fun loadSnapshot(context: Context, forceRefresh: Boolean = false): SpaceSnapshot {
        val now = System.currentTimeMillis()
        val cached = cachedSnapshot
        // Example: a snapshot stored with cacheTimeMillis 1_000 is reused for a call at 9_000 (age
        // 8_000) but rebuilt at 11_000 (age 10_000). Passing forceRefresh skips the check.
        if (!forceRefresh && cached != null && now - cacheTimeMillis < CACHE_VALIDITY_MILLIS) {
            return cached
        }
        val snapshot = buildSnapshot(context)
        cachedSnapshot = snapshot
        // The stored time is taken before the query runs, so the age is measured from the start of
        // the build.
        cacheTimeMillis = now
        return snapshot
    }

    /**
     * Every mutation that changed files calls this, so the next loadSnapshot queries MediaStore
     * again. Synchronized with loadSnapshot, so a snapshot being built meanwhile is not stored
     * after the clear.
     */
    @Synchronized
    fun invalidate() {
        cachedSnapshot = null
        cacheTimeMillis = 0L
    }

    /**
     * Hidden entries and plain files are left out, and the rest are ordered newest first by
     * lastModified. A missing path, a plain file or an unreadable directory gives an empty list.
     */
    fun listDirectories(directoryPath: String): List<DirectoryEntry> {
        val directory = File(directoryPath)
        if (!directory.exists() || !directory.isDirectory) {
            return emptyList()
        }
        val children = directory.listFiles()
            ?.filter { item -> item.isDirectory && !item.isHidden }
            ?.sortedByDescending(File::lastModified)
            .orEmpty()
        // childrenCount counts every child, hidden ones and files included, and is 0 when the
        // child cannot be listed.
        return children.map { item ->
            DirectoryEntry(
                name = item.name,
                absolutePath = item.absolutePath,
                modifiedAtMillis = item.lastModified(),
                childrenCount = item.listFiles()?.size ?: 0
            )
        }
    }

    /**
     * The name is trimmed first. Because File(parent, name) accepts separators and mkdirs creates
     * missing parents, a name such as "a/b" produces nested folders.
     */
    fun createFolder(parentDirectoryPath: String, name: String): FileOperationResult {
        val normalizedName = name.trim()
        if (normalizedName.isEmpty()) {
            return FileOperationResult(false, "请输入名称")
        }
        val parent = File(parentDirectoryPath)
        if (!parent.exists() || !parent.isDirectory) {
            return FileOperationResult(false, "当前目录不可用")
        }
        val target = File(parent, normalizedName)
        if (target.exists()) {
            return FileOperationResult(false, "文件夹已存在")
        }
        // Only a successful mkdirs clears the cache. No media scan is requested for the new
        // folder.
        val created = target.mkdirs()
        return if (created) {
            invalidate()
            FileOperationResult(true)
        } else {
            FileOperationResult(false, "创建文件夹失败")
        }
    }

    fun renameFile(context: Context, file: SpaceFileEntry, newName: String): FileOperationResult {
        var normalizedName = newName.trim()
        if (normalizedName.isEmpty()) {
            return FileOperationResult(false, "请输入名称")
        }
        val source = File(file.path)
        if (!source.exists()) {
            return FileOperationResult(false, "文件不存在")
        }
        // The source extension is kept. For "photo.JPG", the input "trip" becomes "trip.JPG",
        // while "trip.jpg" stays as it is because the match ignores case. The input "trip.png"
        // becomes "trip.png.JPG".
        val extension = source.extension
        if (extension.isNotEmpty() && !normalizedName.endsWith(".$extension", ignoreCase = true)) {
            normalizedName = "$normalizedName.$extension"
        }
        // If the name is unchanged, the call reports success without touching the disk, the
        // scanner or the cache.
        if (normalizedName == source.name) {
            return FileOperationResult(true)
        }
        val target = File(source.parentFile, normalizedName)
        if (target.exists()) {
            return FileOperationResult(false, "目标名称已存在")
        }
        val renamed = source.renameTo(target)
        if (!renamed) {
            return FileOperationResult(false, "重命名失败")
        }
        // Both paths are scanned so the index can update the entry for the old path and pick up
        // the new one.
        scanMediaFiles(context, listOf(source.absolutePath, target.absolutePath))
        invalidate()
        return FileOperationResult(true)
    }

    /**
     * An empty list fails without a message and leaves the cache as it is.
     */
    fun deleteFiles(context: Context, files: List<SpaceFileEntry>): FileOperationResult {
        if (files.isEmpty()) {
            return FileOperationResult(false)
        }
        val scanPaths = mutableListOf<String>()
        files.forEach { item ->
            val deleted = if (File(item.path).exists()) {
                File(item.path).delete()
            } else {
                context.contentResolver.delete(item.uri, null, null) > 0
            }
            // This stops at the first item that could not be deleted. Items before it are already
            // gone, so they are scanned and the cache invalidated before reporting the failure.
            if (!deleted) {
                scanMediaFiles(context, scanPaths)
                invalidate()
                return FileOperationResult(false)
            }
            // A path is recorded only after its deletion succeeded, so a later failure scans only
            // the items that are really gone.
            scanPaths += item.path
        }
        scanMediaFiles(context, scanPaths)
        invalidate()
        return FileOperationResult(true)
    }

    fun moveFiles(
        context: Context,
        filePaths: List<String>,
        targetDirectoryPath: String
    ): FileOperationResult {
        if (filePaths.isEmpty()) {
            return FileOperationResult(false)
        }
        val targetDirectory = File(targetDirectoryPath)
        // A missing target directory is created with its parents. A path that exists as a plain
        // file passes this check and is rejected by the next one.
        if (!targetDirectory.exists() && !targetDirectory.mkdirs()) {
            return FileOperationResult(false, "目标目录创建失败")
        }
        if (!targetDirectory.isDirectory) {
            return FileOperationResult(false, "目标目录不可用")
        }
        val scanPaths = mutableListOf<String>()
        filePaths.forEach { path ->
            val source = File(path)
            if (!source.exists()) {
                // Files moved before this one are scanned and the cache invalidated, as on success.
                scanMediaFiles(context, scanPaths)
                invalidate()
                return FileOperationResult(false, "源文件不存在")
            }
            // A name clash is resolved with a numbered suffix, so moving never overwrites a file
            // already in the target directory.
            val target = resolveUniqueFile(targetDirectory, source.name)
            // renameTo is tried first, and if it returns false the file is copied and the source
            // deleted instead.
            val moved = source.renameTo(target) || copyAndDelete(source, target)
            if (!moved) {
                scanMediaFiles(context, scanPaths)
                invalidate()
                return FileOperationResult(false, "移动失败")
            }
            scanPaths += source.absolutePath
            scanPaths += target.absolutePath
        }
        scanMediaFiles(context, scanPaths)
        invalidate()
        return FileOperationResult(true)
    }

    /**
     * Every category gets an entry, even an empty one, because both maps are pre-filled from
     * values() in declaration order. The query asks for rows with a positive size, newest first.
     */
    private fun buildSnapshot(context: Context): SpaceSnapshot {
        val grouped = SpaceCategory.values().associateWithTo(linkedMapOf()) { mutableListOf<SpaceFileEntry>() }
        val totalByCategory = SpaceCategory.values().associateWithTo(linkedMapOf()) { 0L }
        val collection = MediaStore.Files.getContentUri("external")
        val projection = buildList {
            add(MediaStore.Files.FileColumns._ID)
            add(MediaStore.Files.FileColumns.DISPLAY_NAME)
            add(MediaStore.Files.FileColumns.SIZE)
            add(MediaStore.Files.FileColumns.DATE_MODIFIED)
            add(MediaStore.Files.FileColumns.MIME_TYPE)
            add(MediaStore.Files.FileColumns.MEDIA_TYPE)
            add(MediaStore.Files.FileColumns.DATA)
            // IS_PENDING exists only from Android Q, so the column and its filter are added only
            // there, and pending rows are left out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                add(MediaStore.Files.FileColumns.IS_PENDING)
            }
        }.toTypedArray()
        val selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "${MediaStore.Files.FileColumns.SIZE} > 0 AND ${MediaStore.Files.FileColumns.IS_PENDING} = 0"
        } else {
            "${MediaStore.Files.FileColumns.SIZE} > 0"
        }
        context.contentResolver.query(
            collection,
            projection,
            selection,
            null,
            "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            val mediaTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            while (cursor.moveToNext()) {
                val size = cursor.getLong(sizeColumn)
                if (size <= 0L) {
                    continue
                }
                // Rows with a null name, a null or blank path, or no category from resolveCategory
                // are skipped and counted nowhere.
                val name = cursor.getString(nameColumn) ?: continue
                val mimeType = cursor.getString(mimeColumn)
                val mediaType = cursor.getInt(mediaTypeColumn)
                val path = cursor.getString(dataColumn) ?: continue
                if (path.isBlank()) {
                    continue
                }
                val category = SpaceCategory.resolveCategory(name, mimeType, mediaType, path) ?: continue
                val rowId = cursor.getLong(idColumn)
                // DATE_MODIFIED is stored in seconds, so 1_234 becomes 1_234_000 milliseconds.
                val modifiedAt = cursor.getLong(dateColumn) * 1000
                val uri = ContentUris.withAppendedId(collection, rowId)
                // parentPath is empty when the path has no parent component.
                val directoryPath = File(path).parentFile?.absolutePath.orEmpty()
                grouped.getValue(category) += SpaceFileEntry(
                    id = rowId,
                    name = name,
                    sizeBytes = size,
                    modifiedAtMillis = modifiedAt,
                    mimeType = mimeType,
                    uri = uri,
                    category = category,
                    path = path,
                    parentPath = directoryPath
                )
                totalByCategory[category] = (totalByCategory[category] ?: 0L) + size
            }
        }

        // Total and available bytes come from the storage volume itself, not from the summed file
        // sizes, so the category totals need not add up to the used space.
        val statFs = StatFs(rootDirectory().absolutePath)
        val resolvedGroups = grouped.mapValues { (_, value) -> value.toList() }
        val resolvedStats = SpaceCategory.values().associateWithTo(linkedMapOf()) { category ->
            SpaceCategoryStats(
                category = category,
                totalBytes = totalByCategory[category] ?: 0L,
                count = resolvedGroups[category]?.size ?: 0
            )
        }
        return SpaceSnapshot(
            totalBytes = statFs.totalBytes,
            availableBytes = statFs.availableBytes,
            categoryStatsMap = resolvedStats,
            filesByCategory = resolvedGroups
        )
    }

    /**
     * Example: if "report.pdf" and "report_1.pdf" both exist, this returns "report_2.pdf". Only
     * the last dot splits the name, so "a.tar.gz" gives "a.tar_1.gz", a name without a dot such as
     * "notes" gives "notes_1", and ".bashrc" gives "_1.bashrc".
     */
    private fun resolveUniqueFile(targetDirectory: File, originalName: String): File {
        val baseName = originalName.substringBeforeLast('.', originalName)
        val extension = originalName.substringAfterLast('.', "")
        var candidate = File(targetDirectory, originalName)
        var index = 1
        while (candidate.exists()) {
            val nextName = if (extension.isEmpty()) {
                "${baseName}_$index"
            } else {
                "${baseName}_$index.$extension"
            }
            candidate = File(targetDirectory, nextName)
            index += 1
        }
        return candidate
    }

    private fun copyAndDelete(sourceFile: File, targetFile: File): Boolean {
        return runCatching {
            // With overwrite = false, copyTo throws if the target exists; runCatching turns that,
            // or any IO error, into false. When the source cannot be deleted, the copy is removed
            // again, so a failed move leaves no duplicate.
            sourceFile.copyTo(targetFile, overwrite = false)
            sourceFile.delete().also { deleted -> if (!deleted) targetFile.delete() }
        }.getOrDefault(false)
    }

    /**
     * An empty list skips the call entirely. Duplicates are removed, the mime types are passed as
     * null, and no completion callback is registered, so the request returns without waiting for
     * the scan to finish.
     */
    private fun scanMediaFiles(context: Context, paths: List<String>) {
        if (paths.isEmpty()) {
            return
        }
        MediaScannerConnection.scanFile(
            context,
            paths.distinct().toTypedArray(),
            null,
            null
        )
    }
}
