package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.WalletApi;
import app.util.ApiConstants;
import app.util.AppPreferences;

import com.teldabex.teldabex.models.User;
import com.teldabex.teldabex.models.walletscreen.CurrencyBalanceResponse;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

import testing.Http;
import testing.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class UserApiLoginTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static final class Result implements UserApi.UserListener {
        JSONObject user;
        String error;

        @Override
        public void onUser(JSONObject user) {
            this.user = user;
        }

        @Override
        public void onError3(String message) {
            error = message;
        }
    }

    private Result login(String email, String pin) throws InterruptedException {
        Result result = new Result();
        UserApi.getInstance(RuntimeEnvironment.getApplication()).login(email, pin, "02:00:00:00:00:00", result);
        for (int i = 0; i < 100 && result.user == null && result.error == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void loginReturnsTheRegisteredUserAndAWrongPinTheServersError() throws Exception {
        Http.post(ApiConstants.registrationUrl,
                "{\"email\":\"grace@example.com\",\"name\":\"Grace Hopper\",\"password\":\"2468\"}");

        Result ok = login("grace@example.com", "2468");
        assertEquals("grace@example.com", ok.user.getString("email"));
        assertEquals("Grace Hopper", ok.user.getString("name"));

        Result wrong = login("grace@example.com", "1111");
        assertNull(wrong.user);
        assertEquals("Invalid email or PIN", wrong.error);

        // The stored session's token goes with the app's Retrofit calls; without it the server refuses.
        WalletApi wallet = ApiClients.createService(WalletApi.class);
        String userId = ok.user.getString("id");
        assertEquals(401, wallet.getWalletBalance(userId).execute().code());
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveUser(new User(ok.user));
        Response<CurrencyBalanceResponse> balance = wallet.getWalletBalance(userId).execute();
        assertEquals(200, balance.code());
        assertTrue(balance.body().getSuccess());
        assertFalse(balance.body().getAllCurrencyBalance().getBalances().isEmpty());
    }
}
