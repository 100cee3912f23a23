/*
 * Holds one directory's name, full path, modification time in milliseconds and count of children.
 */
package com.galletec.chliulanqichbb.file

data class DirectoryEntry(
    val name: String,
    val absolutePath: String,
    val modifiedAtMillis: Long,
    val childrenCount: Int
)
