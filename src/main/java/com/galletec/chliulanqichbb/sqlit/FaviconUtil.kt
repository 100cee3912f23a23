/*
 * Fetches a site's favicon from /favicon.ico over HTTPS, using the host taken from a page URL. It
 * decodes the image with BitmapFactory and re-encodes it as PNG bytes, returning null on any
 * failure.
 */
package com.galletec.chliulanqichbb.sqlit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.net.URI
import java.net.URL
import javax.net.ssl.HttpsURLConnection

object FaviconUtil {
    
    /**
     * 下载网站图标并转换为 ByteArray
     * @param url 网站 URL
     * @return 图标的 ByteArray，下载失败返回 null
     */
    suspend fun downloadFavicon(url: String): ByteArray? {
        var connection: HttpsURLConnection? = null
        return try {
            // A URL without a parsable host, such as a bare word, gives null here and ends the
            // call before any connection is made.
            val host = extractHost(url) ?: return null
            val faviconUrl = "https://$host/favicon.ico"
            
            connection = URL(faviconUrl).openConnection() as HttpsURLConnection
            connection.connect()
            
            if (connection.responseCode == HttpsURLConnection.HTTP_OK) {
                val bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
                
                if (bitmap != null) {
                    // Re-encoding to PNG stores every icon in one format, whatever the server
                    // sent. The quality value 100 is ignored for lossless PNG.
                    bitmap.toPngBytes()
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        } finally {
            // Runs on success, on every null return and on any exception, so the connection is
            // always released.
            connection?.disconnect()
        }
    }
    
    /**
     * 从 URL 中提取域名
     */
    private fun extractHost(url: String): String? {
        return try {
            URI(url).host
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * 将 Bitmap 转换为 PNG 格式的 ByteArray
     */
    private fun Bitmap.toPngBytes(): ByteArray {
        val stream = ByteArrayOutputStream()
        this.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }
}
