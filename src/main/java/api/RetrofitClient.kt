package api

import app.util.UnauthorizedInterceptor
import app.util.UserSession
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
 * This is a getter, so every read builds a new logger.
 */
val loggingInterceptor: HttpLoggingInterceptor
    get() {
        val logger = HttpLoggingInterceptor()
        logger.d(HttpLoggingInterceptor.Level.BODY)
        // Keep the bearer token out of the logged headers
        logger.redactHeader("Authorization")

        return logger
    }

/**
 * The token is read from the session on every request. A token that changes after login is picked
 * up without rebuilding the client.
 */
private fun addAuthHeader(chain: Interceptor.Chain): Response {
    val userStorage = UserSession.getInstance(App.getContext())
    val accessToken = userStorage.token

    val authenticatedRequest: Request = chain.request().newBuilder()
        .a("Authorization", "Bearer " + accessToken).build()

    return chain.proceed(authenticatedRequest)
}

private val httpClientBuilder: OkHttpClient.Builder =
    OkHttpClient.Builder().a(Interceptor { chain -> addAuthHeader(chain) }).f(30L, TimeUnit.SECONDS)
        .O(30L, TimeUnit.SECONDS)
        .R(30L, TimeUnit.SECONDS).a(loggingInterceptor)
        .a(UnauthorizedInterceptor())

/**
 * Relative paths in the API interfaces resolve against this base URL. Retrofit rejects a base URL
 * without a trailing slash, so keep it.
 */
val retrofit: Retrofit = Retrofit.Builder()
        .client(httpClientBuilder.build()).addCallAdapterFactory(CoroutineCallAdapterFactory())
        .baseUrl("https://api-staking.example/api/v1/").addConverterFactory(GsonConverterFactory.create()).build()
