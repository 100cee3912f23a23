/*
 * One history entry; timestamp defaults to its creation time in milliseconds.
 */
package com.galletec.chliulanqichbb.fragment.historymanger

data class SearchRecord(
    val keyword: String,
    val timestamp: Long = System.currentTimeMillis()
)
