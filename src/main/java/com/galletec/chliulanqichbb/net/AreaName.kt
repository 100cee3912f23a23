/*
 * Wraps a single area name string that defaults to empty.
 */
package com.galletec.chliulanqichbb.net

data class AreaName(
    val value: String = ""
)
