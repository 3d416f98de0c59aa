/*
 * Keeps one lazily created NetManager that turns Retrofit service interfaces into implementations
 * against a configurable base URL. Callers set initNet and the two optional interceptors first.
 * Each getService call builds a fresh OkHttp client and Retrofit from the current values, so later
 * changes only affect services created afterwards.
 */
package com.galranix.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

class NetManager private constructor() {
    private var baseUrl = "https://api.bookshelf.example"
    var parameterInterceptor: Interceptor? = null
    var tokenInterceptor: Interceptor? = null

    companion object {
        val instance: NetManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
        {
            NetManager()
        }
    }


    /**
     * Interceptors run in the order they are added: parameter, then token, then body-level
     * logging. Connect, read and write each use the 60-second timeout.
     */
    private fun getRetrofit(): Retrofit {
        val httpClient =
            OkHttpClient.Builder()
                .connectTimeout(NetConfig.TIME_OUT_NETWORK, TimeUnit.SECONDS)
                .readTimeout(NetConfig.TIME_OUT_NETWORK, TimeUnit.SECONDS)
                .writeTimeout(NetConfig.TIME_OUT_NETWORK, TimeUnit.SECONDS)
        parameterInterceptor?.let {
            httpClient.addInterceptor(it)
        }
        tokenInterceptor?.let {
            httpClient.addInterceptor(it)
        }
        // The logger only builds the message and discards it
        httpClient.addInterceptor(HttpLoggingInterceptor { message: String -> "log: $message" }
            .setLevel(HttpLoggingInterceptor.Level.BODY))
        val client = httpClient.build()
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .baseUrl(baseUrl)
            .build()
    }

    fun <T : Any> getService(service: Class<T>): T {
        return getRetrofit().create(service)
    }

    /**
     * Retrofit's baseUrl rejects a malformed URL, and that happens when getService builds, not
     * here.
     */
    fun initNet(baseUrl: String) {
        this.baseUrl = baseUrl
    }
}
