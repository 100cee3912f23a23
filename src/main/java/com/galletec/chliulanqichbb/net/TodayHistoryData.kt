/*
 * Holds one entry's title and content, both defaulting to empty strings.
 */
package com.galletec.chliulanqichbb.net

data class TodayHistoryData(
    var title: String = "",
    var content: String = "",
)
