/*
 * Holds one Retrofit instance for the main API base URL, created once and shared through
 * retrofitServiceBuilder or getInstance. Its OkHttpClient attaches a bearer token from
 * AppPreferences to every request, uses 30-second timeouts and passes responses through
 * UnauthorizedInterceptor. No call adapter is registered, so the services it creates return
 * Retrofit Call objects.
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
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static RetrofitClient instance;
    /**
     * Static, yet assigned in the private constructor, so it is null until the first instance
     * exists.
     */
    private static Retrofit retrofit;
    private static OkHttpClient.Builder clientBuilder;

    static {
        // Static initializers run in source order, so this block must stay above
        // retrofitServiceBuilder. That field's getInstance() call runs the constructor, which
        // needs clientBuilder to be set already.
        clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(chain -> authInterceptor(chain))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(noLogInterceptor())
                .addInterceptor(new UnauthorizedInterceptor());
    }

    public static final RetrofitClient retrofitServiceBuilder = getInstance();

    private RetrofitClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(clientBuilder.build())
                .build();
    }

    /**
     * synchronized stops two threads from each creating an instance. The static field initializer
     * normally creates it while the class loads.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    private static Response authInterceptor(Interceptor.Chain chain) throws IOException {
        String token = AppPreferences.getInstance(App.getContext()).getToken();
        return chain.proceed(chain.request().newBuilder()
                .addHeader("Authorization", "Bearer " + token)
                .build());
    }

    private static HttpLoggingInterceptor noLogInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    /**
     * An instance method that reads the static retrofit, so every instance creates services from
     * the same Retrofit.
     */
    public <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
