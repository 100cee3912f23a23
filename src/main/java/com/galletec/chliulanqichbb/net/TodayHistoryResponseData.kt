/*
 * Pairs a code string with a list of TodayHistoryData entries, empty by default.
 */
package com.galletec.chliulanqichbb.net

data class TodayHistoryResponseData(
    var code: String = "",
    val data: List<TodayHistoryData> = emptyList(),
)
