/*
 * Immutable value record for one file, linking its Uri and paths to size, timestamp and
 * SpaceCategory; mimeType may be null.
 */
package com.galletec.chliulanqichbb.file

import android.net.Uri

data class SpaceFileEntry(
    val id: Long,
    val name: String,
    val sizeBytes: Long,
    val modifiedAtMillis: Long,
    val mimeType: String?,
    val uri: Uri,
    val category: SpaceCategory,
    val path: String,
    val parentPath: String,
)
