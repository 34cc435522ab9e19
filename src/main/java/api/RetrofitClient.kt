/*
 * Builds the one Retrofit instance the API interfaces are meant to use, over an OkHttp client with
 * 30-second connect, read and write timeouts. Every request passes through the interceptors in the
 * order they are added: first the bearer token read from AppPreferences is attached, then the full
 * request and response are logged, then UnauthorizedInterceptor runs. Responses are parsed with
 * Gson, and the coroutine call adapter allows Deferred return types.
 */
package api

import app.util.UnauthorizedInterceptor
import app.util.ApiConstants
import app.util.AppPreferences
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.teldabex.teldabex.App
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A getter, so each read builds a fresh logger rather than sharing one.
 */
val loggingInterceptor: HttpLoggingInterceptor
    get() {
        val logger = HttpLoggingInterceptor()
        logger.level = HttpLoggingInterceptor.Level.BODY
        // Keep the bearer token out of the logged headers
        logger.redactHeader("Authorization")

        return logger
    }

private fun addAuthHeader(chain: Interceptor.Chain): Response {
    // The token is read again on every request, so a token saved later is picked up without
    // rebuilding the client.
    val userStorage = AppPreferences.getInstance(App.getContext())
    val accessToken = userStorage.token

    val authenticatedRequest: Request = chain.request().newBuilder()
        .addHeader("Authorization", "Bearer " + accessToken).build()

    return chain.proceed(authenticatedRequest)
}

/**
 * The auth interceptor comes before the logger, so the logged request already carries the redacted
 * Authorization header.
 */
private val httpClientBuilder: OkHttpClient.Builder =
    OkHttpClient.Builder().addInterceptor(Interceptor { chain -> addAuthHeader(chain) }).connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS).addInterceptor(loggingInterceptor)
        .addInterceptor(UnauthorizedInterceptor())

val retrofit: Retrofit = Retrofit.Builder()
        .client(httpClientBuilder.build()).addCallAdapterFactory(CoroutineCallAdapterFactory())
        .baseUrl(ApiConstants.stakingBaseUrl).addConverterFactory(GsonConverterFactory.create()).build()
