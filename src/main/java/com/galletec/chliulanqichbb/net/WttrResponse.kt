package com.galletec.chliulanqichbb.net

/**
 * 天气最外层数据
 */
data class WttrResponse(
    val current_condition: List<CurrentCondition> = emptyList(),
    val nearest_area: List<NearestArea> = emptyList(),
)
