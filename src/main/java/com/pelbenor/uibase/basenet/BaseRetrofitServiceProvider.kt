package com.pelbenor.uibase.basenet

import okhttp3.HttpUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class BaseRetrofitServiceProvider {

    /**
     * The address passes through serverUrl first. Retrofit rejects a base URL whose path does not
     * end in a slash.
     */
    fun genRetrofitClient(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(serverUrl(baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    companion object {
        /**
         * The system property "app.server" (e.g. http://127.0.0.1:8080) replaces the scheme, host
         * and port of every server address; the path stays. Unset, the address is used as written.
         */
        fun serverUrl(url: String): String {
            // A malformed property value throws here instead of falling back.
            val server = System.getProperty("app.server")?.let { HttpUrl.get(it) } ?: return url
            return HttpUrl.get(url).newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port())
                .build().toString()
        }
    }
}
