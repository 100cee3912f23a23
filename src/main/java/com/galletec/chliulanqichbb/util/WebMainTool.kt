/*
 * Turns views and web pages into images and keeps them as files in the app's private "favicons"
 * directory. getViewScreenshot draws a view into an ARGB_8888 bitmap. That bitmap goes to
 * saveBitmap as a PNG file under a timestamped name, or to compressFaviconQuality as size-capped
 * WEBP bytes. saveBitmap returns a bare file name, which loadBitmap and deleteImage later resolve
 * against the same directory. fetchFavicon gets a page's icon through a throwaway WebView.
 * homeImage is shared state: takeHomeScreenshotOfView fills it once and refreshes it only on
 * request.
 */
package com.galletec.chliulanqichbb.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WebMainTool {

    /**
     * Cached home screenshot, replaced only by a capture from a view with nonzero size.
     */
    var homeImage:Bitmap?=null

    /**
     * 获取或创建子目录
     */
    private fun getOrCreateSubDir(context: Context, subDir: String): File {
        // Resolves under filesDir and creates any missing parent directories.
        val dir = File(context.filesDir, subDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    private fun isValidImageFile(file: File): Boolean {
        if (!file.exists()) return false
        if (!file.canRead()) return false
        if (file.length() == 0L) return false

        // The extension is lowercased first, so "Icon.PNG" passes, while a name without an
        // extension fails.
        val extension = file.extension.lowercase()
        val validExtensions = listOf("png", "jpg", "jpeg", "webp", "bmp", "gif")
        return validExtensions.contains(extension)
    }

    fun takeHomeScreenshotOfView(view: View, needFresh:Boolean=false) {
        if(homeImage != null && !needFresh) return
        // Queues the capture on the view's message queue, so the size check happens later, not
        // during the caller's code.
        view.post {
            captureHomeImage(view)
        }
    }

    private fun captureHomeImage(view: View) {
        // A zero product means the view has no size yet; createBitmap rejects zero dimensions, so
        // the old homeImage is kept.
        if (view.width * view.height > 0) {
            homeImage = this.getViewScreenshot(view)
        }
    }


    fun generateFormattedTimeName(prefix: String = "favicon", extension: String = "png"): String {
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe. Names differ only if the calls are at least one millisecond apart.
        val format = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault())
        return "${prefix}_${format.format(Date())}.$extension"
    }

    fun bitmapToRawByteArray(bitmap: Bitmap): ByteArray {
        // The buffer holds raw pixels with no header; a 100x100 ARGB_8888 bitmap gives 40,000
        // bytes. Width, height and config must be known separately to rebuild it.
        val buffer = ByteBuffer.allocate(bitmap.byteCount)
        bitmap.copyPixelsToBuffer(buffer)
        return buffer.array()
    }


    /**
     * Loads the page in an off-screen WebView and hands its icon to the callback: the one
     * onReceivedIcon reports, or, when the page finishes or fails without one, what the page has
     * (null if nothing). The WebView is destroyed after either.
     */
    fun fetchFavicon(context: Context, url: String, callback: (Bitmap?) -> Unit) {
        // The WebView is never attached to a window; it exists only to run the load and report the
        // icon.
        val webView = WebView(context)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedIcon(view: WebView, icon: Bitmap) {
                callback(icon)
                webView.destroy()
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                callback(view.favicon)
                webView.destroy()
            }
        }
        webView.loadUrl(url)
    }

    /**
     * 渐进式质量压缩
     */
    suspend fun compressFaviconQuality(
        bitmap: Bitmap,
        maxQuality: Int = 100,
        maxSizeKb: Int = 10
    ): ByteArray? = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO, and any exception during compression yields null instead of
        // propagating.
        try {
            var quality = maxQuality
            val stream = ByteArrayOutputStream()

            // Quality steps 100, 90 … 20, at most nine tries. The loop stops at the first result
            // of 10,240 bytes or less (default maxSizeKb 10), otherwise it keeps the last try.
            // WEBP keeps transparency and, below quality 100, is lossy, so each step shrinks it.
            do {
                stream.reset()
                @Suppress("DEPRECATION")
                bitmap.compress(Bitmap.CompressFormat.WEBP, quality, stream)
                quality -= 10
            } while (stream.size() > maxSizeKb * 1024 && quality > 10)

            stream.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    fun deleteImage(context: Context, fileName: String): Boolean {
        return try {
            // Resolving the directory creates it if absent, so a delete can leave an empty folder
            // behind.
            val favicons = getOrCreateSubDir(context, "favicons")
            val file = File(favicons, fileName)

            if (file.exists()) {
                file.delete()
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Measures with EXACTLY the current width and height, lays the view out again at its x/y, then
     * draws it. A zero-size view makes createBitmap throw.
     */
    fun getViewScreenshot(view: View): Bitmap {


        // 测量视图
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )


        // 布置视图
        view.layout(
            view.x.toInt(),
            view.y.toInt(),
            view.x.toInt() + view.measuredWidth,
            view.y.toInt() + view.measuredHeight
        )

        // 创建位图
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )

        // 在画布上绘制视图
        val canvas = Canvas(bitmap)
        // draw renders the view and its children into the bitmap whether or not they are on
        // screen.
        view.draw(canvas)
        return bitmap
    }

    fun saveViewScreenshot(view: View,context: Context): String? {
        // Saves under a name like "favicon_<timestamp>.png" and returns that name, or null on
        // failure.
        return saveBitmap(context, getViewScreenshot(view), generateFormattedTimeName())
    }

    suspend fun getViewSqlitScreenshot(view: View): ByteArray? {
        val bitmap = getViewScreenshot(view)

        if (bitmap != null) {
            // Uses the defaults: WEBP, starting at quality 100, aiming at 10 KB.
            return compressFaviconQuality(bitmap)
        }
        return null
    }

    /**
     * 保存Bitmap到内部存储
     * @param context 上下文
     * @param bitmap 要保存的Bitmap
     * @param fileName 文件名
     * @param format 保存格式（PNG或JPEG）
     * @return 保存成功返回文件名，失败返回null
     */
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
    ): String? {
        // Only IOException is caught here; other exceptions reach the caller.
        return try {
            // 获取或创建子目录
            val dir = getOrCreateSubDir(context, "favicons")
            val file = File(dir, fileName)

            // 保存Bitmap
            FileOutputStream(file).use { out ->
                bitmap.compress(format, 90, out) // 90为压缩质量，0-100
                out.flush()
            }

            // 验证文件是否存在
            if (file.exists()) {
                // Only the bare name is returned, so callers must pass it back to loadBitmap or
                // deleteImage, which look in the same directory.
                return fileName
            } else {
                return null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 从内部存储加载图片转为Bitmap
     * @param context 上下文
     * @param fileName 文件名
     * @return Bitmap对象，失败返回null
     */
    fun loadBitmap(context: Context, fileName: String): Bitmap? {
        return try {
            // 获取子目录
            val dir = getOrCreateSubDir(context, "favicons")
            val file = File(dir, fileName)

            // 检查文件（仅存在性决定是否继续）
            isValidImageFile(file)
            // Existence alone decides whether decoding is tried.
            if (!file.exists()) {
                return null
            }

            // 加载Bitmap
            FileInputStream(file).use { inputStream ->
                val bitmap = BitmapFactory.decodeStream(inputStream)

                // 检查是否成功加载
                if (bitmap == null) {
                    println()
                    null
                } else {
                    bitmap
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
