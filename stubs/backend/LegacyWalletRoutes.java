// Stand-in for the app's backend: the routes of the legacy v1 wallet screens (bank withdrawals list, airdrop rewards).
package backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonObject;

import backend.State.Tx;
import backend.State.User;

import static backend.Router.o;

final class LegacyWalletRoutes {
    static final String V4 = AuthRoutes.V4;
    /** WNT earned by signing up, and by each user who signs up with one's referral code. */
    static final double SIGN_UP_AIRDROP = 10, REFERRAL_AIRDROP = 5;
    /** Airdrop rewards already announced to their owner in the popup (user id + reward id). */
    static final Set<String> announced = java.util.Collections.synchronizedSet(new HashSet<>());

    static void register(Router r, State s) {
        // the user's payouts to a bank (P2P sell orders), newest first, 1-based pages
        r.get(V4 + "withdrawal/fiat", q -> {
            List<Tx> payouts = new ArrayList<>();
            for (Tx t : q.user.txs)
                if ("WithdrawalP2P".equals(t.category) && (t.description == null || !t.description.startsWith("Swap")))
                    payouts.add(t);
            return Router.page(payouts, q.i("page", 1), q.i("size", 30), t -> o("id", t.id, "amount", t.amount,
                    "createdAt", P2pRoutes.iso(t.time),
                    "transferStatus", "CONFIRMED".equals(t.status) ? "Approved" : "PENDING".equals(t.status) ? "Pending" : "Failed"));
        });

        // the user's airdrop rewards; the newest reward not yet announced comes back once as the popup
        r.get(V4 + "airdrop/activity", q -> {
            User u = q.user;
            List<JsonObject> items = new ArrayList<>();
            items.add(airdrop(u.id + "-signup", "SignUp", SIGN_UP_AIRDROP, "signing up", u.createdAt));
            for (User other : s.users.values())
                if (u.id.equals(other.referrerId))
                    items.add(airdrop(other.id + "-referral", "Referral", REFERRAL_AIRDROP, "referring " + other.name, other.createdAt));
            items.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            double total = 0;
            JsonObject popup = null;
            for (JsonObject item : items) {
                total += item.get("amonut").getAsDouble();
                if (popup == null && announced.add(u.id + "/" + item.get("id").getAsString()))
                    popup = o("amonut", item.get("amonut"), "description", item.get("description"));
            }
            return o("total", total, "userAirdrop", items, "popup", popup,
                    "airdropWithdrawalDetail", o("walletAddress", null, "hasSubmitted", false));
        });
    }

    static JsonObject airdrop(String id, String type, double amount, String description, long time) {
        return o("id", id, "airdropActivityId", type, "activityType", type, "amonut", amount, "description", description,
                "iconUrl", null, "status", "Completed", "isClaimed", false, "time", time);
    }
}
