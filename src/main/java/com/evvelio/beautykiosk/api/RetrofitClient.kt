/*
 * Builds ApiService instances on demand: each getClient call creates a new OkHttp client with
 * 30-second timeouts, header logging and, when a token is given, an interceptor that adds a Bearer
 * Authorization header. The base URL is read only when a service is built, so setBaseUrl must come
 * before getClient, and services built earlier keep the old URL.
 */
package com.evvelio.beautykiosk.api

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    var baseUrl = "https://api.example/"
        private set

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.HEADERS
        // Bodies carry the password and tokens, so only headers are logged, with Authorization masked.
        redactHeader("Authorization")
    }

    private fun createAuthInterceptor(token: String?): Interceptor {
        return Interceptor { chain ->
            val original = chain.request()
            val requestBuilder = original.newBuilder()

            token?.let {
                requestBuilder.addHeader("Authorization", "Bearer $it")
            }

            chain.proceed(requestBuilder.build())
        }
    }

    /**
     * A new OkHttpClient and Retrofit instance are created per call, so callers should hold on to
     * the returned service rather than call this per request.
     */
    fun getClient(token: String? = null): ApiService {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .apply {
                // With a null token no auth interceptor is added, so requests carry no
                // Authorization header.
                token?.let {
                    addInterceptor(createAuthInterceptor(it))
                }
            }
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(ApiService::class.java)
    }
}
