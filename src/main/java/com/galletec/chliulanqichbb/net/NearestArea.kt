/*
 * Nearest-area entry: area names plus coordinates kept as strings.
 */
package com.galletec.chliulanqichbb.net

data class NearestArea(
    val areaName: List<AreaName> = emptyList(),
    val latitude: String = "",
    val longitude: String = "",
)
