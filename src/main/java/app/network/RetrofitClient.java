package app.network;

import com.teldabex.teldabex.App;

import app.util.ApiConstants;
import app.util.AppPreferences;
import app.util.UnauthorizedInterceptor;

import java.util.concurrent.TimeUnit;

/**
 * Lazily created singleton. The synchronized getInstance makes the constructor run once, so the
 * static retrofit field is assigned once.
 */
public class RetrofitClient {

    private static RetrofitClient instance;
    private static to.t_2 retrofit;
    private static mn.z_2.a_2 clientBuilder;

    static {
        clientBuilder = new mn.z_2.a_2()
                .a(chain -> authInterceptor(chain))
                .f(30, TimeUnit.SECONDS)
                .O(30, TimeUnit.SECONDS)
                .R(30, TimeUnit.SECONDS)
                .a(noLogInterceptor())
                .a(new UnauthorizedInterceptor());
    }

    private RetrofitClient() {
        retrofit = new to.t_2.b_2()
                .c(ApiConstants.apiBaseUrl)
                .b(vo.a_2.f())
                .g(clientBuilder.c())
                .e();
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    private static mn.d0_2 authInterceptor(mn.w_2.a_2 chain) {
        String token = AppPreferences.getInstance(App.getContext()).getToken();
        return chain.b(chain.u().i()
                .a("Authorization", "Bearer " + token)
                .b());
    }

    private static ao.a_2 noLogInterceptor() {
        ao.a_2 loggingInterceptor = new ao.a_2();
        loggingInterceptor.d(ao.a_2.a_3.NONE);
        return loggingInterceptor;
    }

    public <T> T createService(Class<T> serviceClass) {
        return retrofit.b(serviceClass);
    }
}
