/*
 * Builds Retrofit service proxies for several backends, and each one is backed by a newly built
 * OkHttpClient. Each create* factory pairs a base URL from ApiConstants with one of four client
 * builders. apiClient, stakingClient and explorerClient attach a bearer token read from
 * AppPreferences on every request, with 30-second timeouts, a logging stage and
 * UnauthorizedInterceptor. publicKeyClient sends a publicKey header instead. Only createApiService
 * and createRootService register the RxJava2 call adapter, so only their service interfaces can
 * return RxJava types, and nothing is cached between factory calls.
 */
package app.network;

import com.teldabex.teldabex.App;

import app.util.ApiConstants;
import app.util.AppPreferences;
import app.util.UnauthorizedInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public interface ApiClients {
    /**
     * Reads the token each time a request is sent, not when the client is built, so a token saved
     * after the service was created is still used. A null token becomes the literal text "Bearer
     * null" through string concatenation.
     */
    private static Response apiAuthInterceptor(Interceptor.Chain chain) throws IOException {
        String token = AppPreferences.getInstance(App.getContext()).getToken();
        return chain.proceed(chain.request().newBuilder()
                .addHeader("Authorization", "Bearer " + token)
                .build());
    }

    static <S> S createApiService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.apiBaseUrl).client(apiClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * At level NONE the interceptor passes requests and responses through without writing
     * anything. Each client here calls this method, so changing the level changes all of them at
     * once.
     */
    static HttpLoggingInterceptor loggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    static OkHttpClient explorerClient() {
        // OkHttp runs application interceptors in the order they are added. The Authorization
        // header is therefore already on the request when the logging stage and
        // UnauthorizedInterceptor see it.
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> explorerAuthInterceptor(chain))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor())
                .addInterceptor(new UnauthorizedInterceptor())
                .build();
    }

    /**
     * Same base URL and client as createApiService, except that the addCallAdapterFactory step is
     * left out.
     */
    static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(apiClient())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Unlike the other clients, this one sets no timeouts, so OkHttp's defaults apply. It carries
     * neither a bearer token nor UnauthorizedInterceptor.
     */
    static OkHttpClient publicKeyClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> publicKeyInterceptor(chain))
                .addInterceptor(loggingInterceptor())
                .build();
    }

    /**
     * Same client and adapters as createApiService, but rooted at ApiConstants.serverUrl, so
     * relative paths in the service interface resolve against that URL.
     */
    static <S> S createRootService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.serverUrl)
                .client(apiClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * No RxJava2 adapter is registered, so methods of the service interface must return Retrofit
     * Call objects.
     */
    static <S> S createStakingService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.stakingBaseUrl)
                .client(stakingClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    static OkHttpClient stakingClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> stakingAuthInterceptor(chain))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor())
                .addInterceptor(new UnauthorizedInterceptor())
                .build();
    }

    /**
     * Same header logic as apiAuthInterceptor; both read the one stored token.
     */
    private static Response stakingAuthInterceptor(Interceptor.Chain chain) throws IOException {
        String token = AppPreferences.getInstance(App.getContext()).getToken();
        return chain.proceed(chain.request().newBuilder()
                .addHeader("Authorization", "Bearer " + token)
                .build());
    }

    /**
     * Uses explorerClient with only the Gson converter, so its services follow the same Call-only
     * rule as createStakingService.
     */
    static <S> S createExplorerService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.explorerBaseUrl)
                .client(explorerClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Walks a chain of getters on every request. If any link returns null, the call throws before
     * the request is sent.
     */
    private static Response publicKeyInterceptor(Interceptor.Chain chain) throws IOException {
        String publicKeyApiKey = AppPreferences.getInstance(App.getContext()).getXendBridgeDetails().getData().getPublicKey();
        return chain.proceed(chain.request().newBuilder()
                .addHeader("publicKey", publicKeyApiKey)
                .build());
    }

    static <S> S createPublicService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.xendBridgeUrl)
                .client(publicKeyClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Used by createApiService, createService and createRootService, and each of those calls
     * builds a fresh instance of this client.
     */
    static OkHttpClient apiClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> apiAuthInterceptor(chain))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor())
                .addInterceptor(new UnauthorizedInterceptor())
                .build();
    }

    /**
     * Same header logic as apiAuthInterceptor, kept as a separate method for explorerClient.
     */
    private static Response explorerAuthInterceptor(Interceptor.Chain chain) throws IOException {
        String token = AppPreferences.getInstance(App.getContext()).getToken();
        return chain.proceed(chain.request().newBuilder()
                .addHeader("Authorization", "Bearer " + token)
                .build());
    }
}
