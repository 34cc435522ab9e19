/*
 * Runs against a local test backend. It registers a user and checks that login returns that user's
 * JSON for the right PIN and the server's error text for a wrong one. It then shows that a
 * Retrofit wallet-balance call gets 401 before the logged-in user is saved in AppPreferences, and
 * 200 with a non-empty balance list after.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import api.WalletApi;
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

import testing.TestBackend;
import testing.Users;

@RunWith(RobolectricTestRunner.class)
public class UserApiLoginTest {

    @BeforeClass
    public static void backend() throws Exception {
        // @BeforeClass starts the backend once for every test in the class.
        TestBackend.start();
    }

    @Test
    public void loginReturnsTheRegisteredUserAndAWrongPinTheServersError() throws Exception {
        Users.register("grace@example.com", "Grace Hopper", "2468");

        // Users.login returns either the user object or the error string (see the next assertion),
        // hence the cast.
        JSONObject ok = (JSONObject) Users.login("grace@example.com", "2468");
        assertEquals("grace@example.com", ok.getString("email"));
        assertEquals("Grace Hopper", ok.getString("name"));

        assertEquals("Invalid email or PIN", Users.login("grace@example.com", "1111"));

        // The stored session's token goes with the app's Retrofit calls; without it the server refuses.
        WalletApi wallet = ApiClients.createService(WalletApi.class);
        String userId = ok.getString("id");
        // This call runs before any user is saved, so it must be refused.
        assertEquals(401, wallet.getWalletBalance(userId).execute().code());
        // Saving the user must come before the second call; swapping the order would make the 200
        // check fail.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveUser(new User(ok));
        Response<CurrencyBalanceResponse> balance = wallet.getWalletBalance(userId).execute();
        assertEquals(200, balance.code());
        assertTrue(balance.body().getSuccess());
        assertFalse(balance.body().getAllCurrencyBalance().getBalances().isEmpty());
    }
}
