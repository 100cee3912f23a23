/*
 * Checks and requests broad file access across Android versions. hasFileAccess relies on all-files
 * access on Android 11 (API 30) and newer, and below that requires both legacy storage runtime
 * permissions that legacyPermissions returns. The two intent builders open the system settings
 * screens for granting all-files access: one is scoped to this app and the other is the generic
 * list.
 */
package com.galletec.chliulanqichbb.file

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat

object FileAccessHelper {
    fun buildFallbackManageFilesIntent(): Intent {
        return Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
    }

    fun buildManageFilesIntent(context: Context): Intent {
        // The package: URI points the settings screen at this app's own toggle rather than the
        // list of every app.
        return Intent(
            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
            Uri.parse("package:${context.packageName}")
        )
    }

    fun hasFileAccess(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            legacyPermissions().all { permission ->
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    fun legacyPermissions(): Array<String> {
        return arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
