/*
 * One hot-news entry whose fields all default to empty strings.
 */
package com.galletec.chliulanqichbb.net

data class HotNewsItem(
    val id: String = "",
    val title: String = "",
    val hot: String = "",
    val url: String = "",
    val cover: String = "",
    val label: String = "",
)
