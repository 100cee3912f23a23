/*
 * Declares a suspending GET for hot news that sends a key query parameter.
 */
package com.galletec.chliulanqichbb.net

import retrofit2.http.GET
import retrofit2.http.Query

interface HotNewsApi {
    @GET("api/toutiaohot")
    suspend fun getHotNews(
        @Query("key") key: String = "YOUR_API_KEY"
    ): HotNewsResponse
}
