/*
 * Sorts files into display categories and picks list icons and accent colors for them. Each enum
 * constant carries a title, a label, an icon and a color resource, plus a grid flag that only
 * PHOTO and VIDEO set. resolveCategory walks a fixed order and calls matches on each constant, so
 * folder-based categories win over media and document types. resolveFileListIconRes works
 * separately, from name and MIME only, and resolveFileListAccentColorRes derives its color from
 * that icon.
 */
package com.galletec.chliulanqichbb.file

import android.provider.MediaStore
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.galletec.chliulanqichbb.R
import java.util.Locale

/**
 * pageTitle and displayName hold the same text for every constant, and gridMode defaults to false.
 */
enum class SpaceCategory(
    val pageTitle: String,
    val displayName: String,
    @DrawableRes val itemIconRes: Int,
    @ColorRes val accentColorRes: Int,
    val gridMode: Boolean = false
) {
    PHOTO(
        pageTitle = "\u56fe\u7247",
        displayName = "\u56fe\u7247",
        itemIconRes = R.drawable.space_image,
        accentColorRes = R.color.space_color_photo,
        gridMode = true
    ),
    VIDEO(
        pageTitle = "\u89c6\u9891",
        displayName = "\u89c6\u9891",
        itemIconRes = R.drawable.space_video,
        accentColorRes = R.color.space_color_video,
        gridMode = true
    ),
    AUDIO(
        pageTitle = "\u97f3\u9891",
        displayName = "\u97f3\u9891",
        itemIconRes = R.drawable.ic_space_music_file,
        accentColorRes = R.color.space_color_audio
    ),
    WORD(
        pageTitle = "Word",
        displayName = "Word",
        itemIconRes = R.drawable.ic_space_word,
        accentColorRes = R.color.space_color_word
    ),
    EXCEL(
        pageTitle = "Excel",
        displayName = "Excel",
        itemIconRes = R.drawable.ic_space_excel,
        accentColorRes = R.color.space_color_excel
    ),
    PPT(
        pageTitle = "PPT",
        displayName = "PPT",
        itemIconRes = R.drawable.ic_space_ppt,
        accentColorRes = R.color.space_color_ppt
    ),
    PDF(
        pageTitle = "PDF",
        displayName = "PDF",
        itemIconRes = R.drawable.ic_space_pdf,
        accentColorRes = R.color.space_color_pdf
    ),
    TXT(
        pageTitle = "TXT",
        displayName = "TXT",
        itemIconRes = R.drawable.ic_space_txt,
        accentColorRes = R.color.space_color_txt
    ),
    WECHAT(
        pageTitle = "\u5fae\u4fe1",
        displayName = "\u5fae\u4fe1",
        itemIconRes = R.drawable.space_wechat,
        accentColorRes = R.color.space_color_wechat
    ),
    QQ(
        pageTitle = "QQ",
        displayName = "QQ",
        itemIconRes = R.drawable.space_qq,
        accentColorRes = R.color.space_color_qq
    ),
    BAIDU_NETDISK(
        pageTitle = "\u767e\u5ea6\u7f51\u76d8",
        displayName = "\u767e\u5ea6\u7f51\u76d8",
        itemIconRes = R.drawable.space_baidupan,
        accentColorRes = R.color.space_color_baidu
    ),
    DOWNLOAD(
        pageTitle = "\u4e0b\u8f7d",
        displayName = "\u4e0b\u8f7d",
        itemIconRes = R.drawable.space_download,
        accentColorRes = R.color.space_color_download
    ),
    OTHER(
        pageTitle = "\u5176\u4ed6",
        displayName = "\u5176\u4ed6",
        itemIconRes = R.drawable.ic_space_other,
        accentColorRes = R.color.space_color_other_entry
    );

    /**
     * Tests a file against only this constant's rule, so several constants can accept the same
     * file: an image in a download folder matches both DOWNLOAD and PHOTO. Use resolveCategory to
     * get a single answer.
     */
    fun matches(displayName: String, mimeType: String?, mediaType: Int, filePath: String): Boolean {
        val normalizedPath = filePath.lowercase(Locale.ROOT)
        val normalizedMime = mimeType?.lowercase(Locale.ROOT)
        // The extension is the text after the last dot, lowercased, so "Report.DOCX" gives "docx".
        // A name with no dot yields no extension, and then only the MIME type can match.
        val extension = displayName.substringAfterLast('.', "").lowercase(Locale.ROOT)
        return when (this) {
            // Folder categories test substrings of the lowercased path, so
            // "/storage/emulated/0/Download/a.pdf" matches DOWNLOAD through "/download/" whatever
            // its file type.
            WECHAT -> wechatPathMarkers.any(normalizedPath::contains)
            QQ -> qqPathMarkers.any(normalizedPath::contains)
            // This is a plain substring test, so any path containing "netdisk" anywhere qualifies,
            // not only a folder with that name.
            BAIDU_NETDISK -> netdiskNames.any(normalizedPath::contains)
            DOWNLOAD -> downloadPathMarkers.any(normalizedPath::contains)
            // Media categories accept either the MediaStore media type or a MIME prefix, so a file
            // with a null MIME still matches when its mediaType is set.
            PHOTO -> mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE || normalizedMime?.startsWith("image/") == true
            VIDEO -> mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO || normalizedMime?.startsWith("video/") == true
            AUDIO -> mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO || normalizedMime?.startsWith("audio/") == true
            // Document categories need the extension or an exact lowercased MIME to be in the set,
            // and a null MIME fails the lookup.
            WORD -> extension in wordExtensions || normalizedMime in wordMimeTypes
            EXCEL -> extension in excelExtensions || normalizedMime in excelMimeTypes
            PPT -> extension in pptExtensions || normalizedMime in pptMimeTypes
            PDF -> extension == "pdf" || normalizedMime == "application/pdf"
            TXT -> extension in txtExtensions || normalizedMime in txtMimeTypes
            // This case always returns false because resolveCategory accepts OTHER itself as the
            // catch-all.
            OTHER -> false
        }
    }

    companion object {
        private val wechatPathMarkers = setOf("/micromsg/", "/wechat/", "com.tencent.mm", "/wxafiles/", "/wenote/")
        private val qqPathMarkers = setOf("/qqfile_recv/", "com.tencent.mobileqq", "/mobileqq/", "/tencent/qq_")
        private val downloadPathMarkers = setOf("/download/", "/downloads/")
        private val netdiskNames = setOf("baidunetdisk", "netdisk", "\u767e\u5ea6\u7f51\u76d8")
        private val wordExtensions = setOf("doc", "docx")
        private val wordMimeTypes = setOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )
        /**
         * csv counts as Excel, and text/csv is listed here rather than among the text types.
         */
        private val excelExtensions = setOf("xls", "xlsx", "csv")
        private val excelMimeTypes = setOf(
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "text/csv"
        )
        private val pptExtensions = setOf("ppt", "pptx", "key")
        private val pptMimeTypes = setOf(
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/x-iwork-keynote-sffkey"
        )
        private val txtExtensions = setOf("txt", "rtf")
        private val txtMimeTypes = setOf("text/plain", "application/rtf")
        // Path-based categories are checked before type-based ones; OTHER always matches last.
        private val resolutionOrder = listOf(
            WECHAT,
            QQ,
            BAIDU_NETDISK,
            DOWNLOAD,
            PHOTO,
            VIDEO,
            AUDIO,
            WORD,
            EXCEL,
            PPT,
            PDF,
            TXT,
            OTHER
        )
        /**
         * These four sets are read only by resolveFileListIconRes and never by matches.
         */
        private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")
        private val videoExtensions = setOf("mp4", "mov", "m4v", "avi", "mkv", "3gp", "webm", "mpeg")
        private val audioExtensions = setOf("mp3", "wav", "aac", "m4a", "ogg", "flac", "amr")
        private val apkExtensions = setOf("apk", "xapk", "apks")

        /**
         * Looks up a constant by its exact enum name, with a fallback to PHOTO for null or unknown
         * input. For example, "VIDEO" gives VIDEO, but "video" falls back to PHOTO.
         */
        fun fromName(name: String?): SpaceCategory {
            return entries.firstOrNull { it.name == name } ?: PHOTO
        }

        /**
         * Returns the first category in resolutionOrder that accepts the file. OTHER is last and
         * always accepted, so a category comes back even though the return type is nullable. For
         * example, "/sdcard/Tencent/MicroMsg/a.jpg" lowercased contains "/micromsg/", so it
         * resolves to WECHAT before PHOTO is tried.
         */
        fun resolveCategory(displayName: String, mimeType: String?, mediaType: Int, filePath: String): SpaceCategory? {
            return resolutionOrder.firstOrNull { category ->
                category == OTHER || category.matches(displayName, mimeType, mediaType, filePath)
            }
        }

        /**
         * Picks a list icon from the file name and MIME only, ignoring the path, and the first
         * branch that hits wins.
         */
        fun resolveFileListIconRes(file: SpaceFileEntry): Int {
            val extension = file.name.substringAfterLast('.', "").lowercase(Locale.ROOT)
            val mime = file.mimeType?.lowercase(Locale.ROOT)
            // With a null MIME only the extension tests can succeed, and "data.csv" reaches the
            // Excel branch before the text branch.
            return when {
                extension in wordExtensions || mime in wordMimeTypes -> R.drawable.ic_space_word
                extension in excelExtensions || mime in excelMimeTypes -> R.drawable.ic_space_excel
                extension in pptExtensions || mime in pptMimeTypes -> R.drawable.ic_space_ppt
                extension == "pdf" || mime == "application/pdf" -> R.drawable.ic_space_pdf
                extension in txtExtensions || mime in txtMimeTypes -> R.drawable.ic_space_txt
                // Media checks come after the document checks, so a file named "x.docx" with an
                // image/ MIME still gets the Word icon.
                extension in imageExtensions || mime?.startsWith("image/") == true -> R.drawable.ic_space_image_file
                extension in videoExtensions || mime?.startsWith("video/") == true -> R.drawable.ic_space_video_file
                extension in audioExtensions || mime?.startsWith("audio/") == true -> R.drawable.ic_space_music_file
                extension in apkExtensions || mime == "application/vnd.android.package-archive" -> R.drawable.ic_space_apk_file
                else -> R.drawable.ic_space_generic_file
            }
        }

        fun resolveFileListAccentColorRes(file: SpaceFileEntry): Int {
            // The color is keyed on the icon chosen above, so color and icon stay paired. Any icon
            // not listed here, including the generic one, gets the OTHER entry color.
            return when (resolveFileListIconRes(file)) {
                R.drawable.ic_space_word -> R.color.space_color_word
                R.drawable.ic_space_excel -> R.color.space_color_excel
                R.drawable.ic_space_ppt -> R.color.space_color_ppt
                R.drawable.ic_space_pdf -> R.color.space_color_pdf
                R.drawable.ic_space_txt -> R.color.space_color_txt
                R.drawable.ic_space_image_file -> R.color.space_color_photo
                R.drawable.ic_space_video_file -> R.color.space_color_video
                R.drawable.ic_space_music_file -> R.color.space_color_audio
                R.drawable.ic_space_apk_file -> R.color.space_color_wechat
                else -> R.color.space_color_other_entry
            }
        }
    }
}
