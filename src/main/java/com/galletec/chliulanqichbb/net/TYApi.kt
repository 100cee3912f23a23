/*
 * Retrofit call fetching today-in-history entries for a given date string.
 */
package com.galletec.chliulanqichbb.net

import retrofit2.http.GET
import retrofit2.http.Query

interface TYApi {

    @GET("history/todayOfHistory")
    suspend fun getTodayHistory(@Query("date") date: String): TodayHistoryResponseData
}
