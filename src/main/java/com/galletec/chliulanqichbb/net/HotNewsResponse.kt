/*
 * Hot-news reply with code, message and a nullable item list.
 */
package com.galletec.chliulanqichbb.net

data class HotNewsResponse(
    val code: Int = 0,
    val msg: String = "",
    val data: List<HotNewsItem>? = null,
)
