/*
 * Retrofit endpoint that turns latitude and longitude strings into readable place names.
 */
package com.galletec.chliulanqichbb.net

import retrofit2.http.GET
import retrofit2.http.Query

interface IpLocationApi {
    @GET("data/reverse-geocode-client")
    suspend fun reverseGeocode(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("localityLanguage") localityLanguage: String = "zh",
    ): ReverseGeocodeResponse
}
