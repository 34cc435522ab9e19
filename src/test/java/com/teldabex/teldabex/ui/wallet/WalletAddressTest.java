/*
 * Checks that the USDT deposit screen, opened with the extras the currency sheet passes, shows a
 * deposit address, the BEP20 network and three payment instructions once the backend answers. A
 * fresh user is registered and signed in before each test. The test then polls until the address
 * text is filled.
 */
package com.teldabex.teldabex.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Currency2;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.WalletAddressActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.TestBackend;
import testing.Users;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"retrofit2", "com.squareup.picasso"})
public class WalletAddressTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void signedIn() throws Exception {
        // Runs before each test, so the screen loads the address for a newly registered user.
        Users.signIn(Users.register("Dora"));
    }

    @Test
    public void showsTheDepositAddressNetworkAndInstructions() throws Exception {
        // the extras the currency sheet passes for fund + crypto
        WalletAddressActivity screen = Robolectric.buildActivity(WalletAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletAddressActivity.class)
                        .putExtra("selected_currency_type", Currency2.Companion.fromSymbol("USDT"))
                        .putExtra("currencyId", Users.USDT)).setup().get();
        TextView address = screen.findViewById(R.id.wallet_address);
        RecyclerView instructions = screen.findViewById(R.id.payment_instruction_list);
        // Polls for up to 100 rounds while the address text is still empty.
        for (int i = 0; i < 100 && address.getText().length() == 0; i++) {
            Views.idle();
        }
        // matches() tests the whole string: "0x" followed by exactly 40 hex digits in either case.
        assertTrue(address.getText().toString(), address.getText().toString().matches("0x[0-9a-fA-F]{40}"));
        assertEquals("BEP20", ((TextView) screen.findViewById(R.id.network_chain_text)).getText().toString());
        // The instruction list must hold exactly three items.
        assertEquals(3, instructions.getAdapter().getItemCount());
    }
}
