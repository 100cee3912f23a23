/*
 * Carries a single text value that defaults to an empty string.
 */
package com.galletec.chliulanqichbb.net

data class WeatherDesc(
    val value: String = "",
)
