/*
 * Place names read from a reverse-geocode reply, each defaulting to empty.
 */
package com.galletec.chliulanqichbb.net

data class ReverseGeocodeResponse(
    val city: String = "",
    val locality: String = "",
    val principalSubdivision: String = "",
    val countryName: String = "",
)
