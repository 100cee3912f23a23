/*
 * Builds Retrofit service interfaces for several backends through the inherited genRetrofitClient.
 */
package com.galletec.chliulanqichbb.net

import com.pelbenor.uibase.basenet.BaseRetrofitServiceProvider

class TYServiceProvider : BaseRetrofitServiceProvider() {
    /**
     * Every read reruns genRetrofitClient and create, so callers wanting one instance should keep
     * the returned value.
     */
    val api: TYApi
        get() {
            val retrofit = genRetrofitClient("https://api.backend.example/api/")
            return retrofit.create(TYApi::class.java)
        }

    /**
     * Built exactly like api, with the same base URL and interface.
     */
    val bApi: TYApi
        get() {
            val retrofit = genRetrofitClient("https://api.backend.example/api/")
            return retrofit.create(TYApi::class.java)
        }

    val hotNewsApi: HotNewsApi
        get() {
            val retrofit = genRetrofitClient("https://v2.xxapi.cn/")
            return retrofit.create(HotNewsApi::class.java)
        }

    val weatherApi: WeatherApi
        get() {
            val retrofit = genRetrofitClient("https://wttr.in/")
            return retrofit.create(WeatherApi::class.java)
        }

    val ipLocationApi: IpLocationApi
        get() {
            // The trailing slash lets the relative path in IpLocationApi resolve under this host.
            val retrofit = genRetrofitClient("https://api.bigdatacloud.net/")
            return retrofit.create(IpLocationApi::class.java)
        }
}
