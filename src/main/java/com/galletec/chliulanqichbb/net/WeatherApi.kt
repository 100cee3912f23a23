/*
 * Declares Retrofit suspend calls for weather queries that return a WttrResponse, or null.
 */
package com.galletec.chliulanqichbb.net

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Both calls send format j1 and lang zh-cn unless overridden, and getWeather puts the city into
 * the request path.
 */
interface WeatherApi {
    // 通用接口：查询当前位置的天气
    @GET(".")
    suspend fun getCurrentWeather(
        @Query("format") format: String = "j1",
        @Query("lang") lang: String = "zh-cn"
    ): WttrResponse?

    // 指定城市查询接口
    @GET("{city}")
    suspend fun getWeather(
        @Path("city") city: String = "深圳",
        @Query("format") format: String = "j1",
        @Query("lang") lang: String = "zh-cn"
    ): WttrResponse?
}
