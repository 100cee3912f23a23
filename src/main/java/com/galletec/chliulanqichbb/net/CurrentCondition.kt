/*
 * Holds current temperature text plus weatherDesc and lang_xx lists, all empty by default.
 */
package com.galletec.chliulanqichbb.net

data class CurrentCondition(
    val temp_C: String = "",
    val weatherDesc: List<WeatherDesc> = emptyList(),
    val lang_xx: List<WeatherDesc> = emptyList()
)
