/*
 * Reports whether a file operation succeeded, with an optional message that defaults to empty.
 */
package com.galletec.chliulanqichbb.file

data class FileOperationResult(
    val success: Boolean,
    val message: String = ""
)
