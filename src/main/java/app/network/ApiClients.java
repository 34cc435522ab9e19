package app.network;

import com.teldabex.teldabex.App;

import app.util.ApiConstants;
import app.util.AppPreferences;
import app.util.UnauthorizedInterceptor;

import java.util.concurrent.TimeUnit;

/**
 * Each create method builds a new client and a new service object on every call. Nothing here is
 * cached, so a caller that wants reuse has to keep the returned service.
 */
public interface ApiClients {
    /**
     * The token is read from preferences each time this runs, not when the client is built. A
     * token saved after login is therefore used by later requests without rebuilding anything.
     */
    private static mn.d0_2 apiAuthInterceptor(mn.w_2.a_2 chain) {
        String token = AppPreferences.getInstance(App.getContext()).getToken();
        return chain.b(chain.u().i()
                .a("Authorization", "Bearer " + token)
                .b());
    }

    static <S> S createApiService(Class<S> serviceClass) {
        to.t_2 retrofit = new to.t_2.b_2()
                .c("https://api.hotspot.example/api/v4/").g(apiClient())
                .a(uo.g_2.d())
                .b(vo.a_2.f())
                .e();
        return retrofit.b(serviceClass);
    }

    /**
     * Every client built in this file gets its own instance, set to NONE.
     */
    static ao.a_2 loggingInterceptor() {
        ao.a_2 loggingInterceptor = new ao.a_2();
        loggingInterceptor.d(ao.a_2.a_3.NONE);
        return loggingInterceptor;
    }

    static mn.z_2 explorerClient() {
        return new mn.z_2.a_2()
                .a(chain -> explorerAuthInterceptor(chain))
                .f(30, TimeUnit.SECONDS)
                .O(30, TimeUnit.SECONDS)
                .R(30, TimeUnit.SECONDS)
                .a(loggingInterceptor())
                .a(new UnauthorizedInterceptor())
                .c();
    }

    /**
     * Same base URL and client as createApiService, except that the .a(uo.g_2.d()) step is left
     * out.
     */
    static <S> S createService(Class<S> serviceClass) {
        to.t_2 retrofit = new to.t_2.b_2()
                .c("https://api.hotspot.example/api/v4/")
                .b(vo.a_2.f())
                .g(apiClient())
                .e();
        return retrofit.b(serviceClass);
    }

    /**
     * Unlike the other clients here, this one sets no timeouts and adds no
     * UnauthorizedInterceptor.
     */
    static mn.z_2 publicKeyClient() {
        return new mn.z_2.a_2()
                .a(chain -> publicKeyInterceptor(chain))
                .a(loggingInterceptor())
                .c();
    }

    /**
     * The base URL carries no path, so every endpoint of a service built here must spell out its
     * full path.
     */
    static <S> S createRootService(Class<S> serviceClass) {
        to.t_2 retrofit = new to.t_2.b_2()
                .c("https://api.hotspot.example")
                .g(apiClient())
                .a(uo.g_2.d())
                .b(vo.a_2.f())
                .e();
        return retrofit.b(serviceClass);
    }

    static <S> S createStakingService(Class<S> serviceClass) {
        to.t_2 retrofit = new to.t_2.b_2()
                .c("https://api-staking.hotspot.example/api/v1/")
                .g(stakingClient())
                .b(vo.a_2.f())
                .e();
        return retrofit.b(serviceClass);
    }

    static mn.z_2 stakingClient() {
        return new mn.z_2.a_2()
                .a(chain -> stakingAuthInterceptor(chain))
                .f(30, TimeUnit.SECONDS)
                .O(30, TimeUnit.SECONDS)
                .R(30, TimeUnit.SECONDS)
                .a(loggingInterceptor())
                .a(new UnauthorizedInterceptor())
                .c();
    }

    private static mn.d0_2 stakingAuthInterceptor(mn.w_2.a_2 chain) {
        String token = AppPreferences.getInstance(App.getContext()).getToken();
        return chain.b(chain.u().i()
                .a("Authorization", "Bearer " + token)
                .b());
    }

    static <S> S createExplorerService(Class<S> serviceClass) {
        to.t_2 retrofit = new to.t_2.b_2()
                .c("https://explorer.hotspot.example/")
                .g(explorerClient())
                .b(vo.a_2.f())
                .e();
        return retrofit.b(serviceClass);
    }

    /**
     * Runs per request and needs the stored details, their data and the public key all present. If
     * any level returns null, this throws NullPointerException instead of sending the request.
     */
    private static mn.d0_2 publicKeyInterceptor(mn.w_2.a_2 chain) {
        String publicKeyApiKey = AppPreferences.getInstance(App.getContext()).getXendBridgeDetails().getData().getPublicKey();
        return chain.b(chain.u().i()
                .a("publicKey", publicKeyApiKey)
                .b());
    }

    static <S> S createPublicService(Class<S> serviceClass) {
        to.t_2 retrofit = new to.t_2.b_2()
                .c(ApiConstants.xendBridgeUrl)
                .g(publicKeyClient())
                .b(vo.a_2.f())
                .e();
        return retrofit.b(serviceClass);
    }

    static mn.z_2 apiClient() {
        return new mn.z_2.a_2()
                .a(chain -> apiAuthInterceptor(chain))
                .f(30, TimeUnit.SECONDS)
                .O(30, TimeUnit.SECONDS)
                .R(30, TimeUnit.SECONDS)
                .a(loggingInterceptor())
                .a(new UnauthorizedInterceptor())
                .c();
    }

    private static mn.d0_2 explorerAuthInterceptor(mn.w_2.a_2 chain) {
        String token = AppPreferences.getInstance(App.getContext()).getToken();
        return chain.b(chain.u().i()
                .a("Authorization", "Bearer " + token)
                .b());
    }
}
