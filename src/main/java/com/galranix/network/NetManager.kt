package com.galranix.network

import en.a
import om.b0
import om.w_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

class NetManager private constructor() {
    private var baseUrl = "https://api.bookshelf.example"
    var parameterInterceptor: w_2? = null
    var tokenInterceptor: w_2? = null

    companion object {
        val instance: NetManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
        {
            NetManager()
        }
    }


    /**
     * Builds a fresh client and Retrofit on every call, so interceptors and baseUrl set beforehand
     * reach only services created afterwards.
     */
    private fun getRetrofit(): Retrofit {
        val httpClient =
            b0.a()
                .k(NetConfig.TIME_OUT_NETWORK, TimeUnit.SECONDS)
                .R0(NetConfig.TIME_OUT_NETWORK, TimeUnit.SECONDS)
                .j0(NetConfig.TIME_OUT_NETWORK, TimeUnit.SECONDS)
        // The parameter interceptor is always added before the token interceptor.
        parameterInterceptor?.let {
            httpClient.c(it)
        }
        tokenInterceptor?.let {
            httpClient.c(it)
        }
        // The logger only builds the message and discards it
        httpClient.c(a { message: String -> "log: $message" }
            .g(a.a_2.BODY))
        val client = httpClient.f()
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .addCallAdapterFactory(pb.a.a.a())
            .baseUrl(baseUrl)
            .build()
    }

    fun <T : Any> getService(service: Class<T>): T {
        return getRetrofit().create(service)
    }

    /**
     * Services already created keep the previous base URL.
     */
    fun initNet(baseUrl: String) {
        this.baseUrl = baseUrl
    }
}
