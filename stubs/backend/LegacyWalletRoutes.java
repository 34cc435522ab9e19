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
import static backend.State.err;

final class LegacyWalletRoutes {
    static final String V4 = AuthRoutes.V4;
    /** WNT earned by signing up, and by each user who signs up with one's referral code. */
    static final double SIGN_UP_AIRDROP = 10, REFERRAL_AIRDROP = 5;
    /** Airdrop rewards already announced to their owner in the popup (user id + reward id). */
    static final Set<String> announced = java.util.Collections.synchronizedSet(new HashSet<>());

    static void register(Router r, State s) {
        registerBankWithdrawal(r, s);
        registerUpgrade(r, s);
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
        registerTransfer(r, s);
        registerFunding(r, s);
    }

    /** Card payments started and not yet verified: reference -> user id. */
    static final java.util.Map<String, String> cardPayments = new java.util.concurrent.ConcurrentHashMap<>();

    /** Funding the v1 Personal wallet: by bank transfer into the user's own account, by card, by crypto. */
    static void registerFunding(Router r, State s) {
        // each user has one virtual account at the first bank; paying into it funds the Personal wallet
        r.get(V4 + "users/funding-account", q -> {
            if (!"Personal".equals(q.s("walletType"))) throw State.err(400, "You have no Business wallet");
            String number = String.valueOf(Math.abs((long) q.user.id.hashCode()) % 9_000_000_000L + 1_000_000_000L);
            return o("bankName", State.BANKS[0][1], "accountName", "TELDABEX/" + q.user.name.toUpperCase(java.util.Locale.ROOT),
                    "accountNumber", number, "svgBankAccountLogoUrl", "", "pngBankAccountLogoUrl", "");
        }).soft();

        // the card gateway's public keys (this stand-in's gateway charges no card)
        r.get(V4 + "payments/keys", q -> o("pubkey", "FLWPUBK-standin", "seckey", "FLWSECK-standin", "encKey", "standin",
                "subAccountId", "RS_STANDIN")).soft();

        r.post(V4 + "payments", q -> {
            if (q.d("amount") <= 0) throw State.err(400, "Amount must be greater than zero");
            String ref = "TX-" + State.uuid();
            cardPayments.put(ref, q.user.id);
            return o("txRef", ref);
        }).soft();

        r.post(V4 + "payments/{txRef}/verify", q -> {
            if (!q.user.id.equals(cardPayments.get(q.p("txRef")))) throw State.err(404, "Payment not found");
            throw State.err(400, "The payment has not been completed");
        }).soft();

        // the user's deposit address for the coin; the amount is only what the user means to send
        r.post(V4 + "payments/crypto", q -> {
            State.Currency c = s.currency(q.need("currency"));
            if (c.fiat) throw State.err(400, c.code + " is not a crypto currency");
            if (q.d("amount") <= 0) throw State.err(400, "Amount must be greater than zero");
            return o("address", s.depositAddress(q.user, c), "memo", "");
        }).soft();
    }

    /** The v1 wallets: Personal is the user's USD balance; no one holds a Business wallet here. */
    static void registerTransfer(Router r, State s) {
        r.post(V4 + "users/balance", q -> o("balance", AuthRoutes.usd(s, q.user), "businessBalance", 0.0)).soft();

        // PIN-authorised transfer from the Personal wallet to another user's Personal wallet
        r.post(V4 + "transfers/wallet", q -> {
            User u = q.user, to = s.user(q.need("recipientId"));
            if (to == u) throw State.err(400, "You have no Business wallet to transfer to");
            if (!"Personal".equals(q.s("walletType"))) throw State.err(400, "Only the Personal wallet can send funds");
            State.Currency usd = s.currency("USD");
            double amount = q.d("amount");
            s.requirePin(u, q.s("pin"));
            s.debit(u, usd, amount);
            s.credit(to, usd, amount);
            JsonObject detail = o("senderName", u.name, "recipientName", to.name, "amount", amount, "currency", "USD");
            Tx t = s.record(u, "Transfer", "Internal", false, amount, usd, 0, "CONFIRMED", null, "Transfer to " + to.email, detail);
            s.record(to, "Transfer", "Internal", true, amount, usd, 0, "CONFIRMED", t.reference, "Transfer from " + u.email, detail);
            return o("amount", amount, "recipientName", to.name, "balance", AuthRoutes.usd(s, u));
        }).soft();
    }

    static JsonObject airdrop(String id, String type, double amount, String description, long time) {
        return o("id", id, "airdropActivityId", type, "activityType", type, "amonut", amount, "description", description,
                "iconUrl", null, "status", "Completed", "isClaimed", false, "time", time);
    }

    /** Bank withdrawal limits in WC (US dollars), for the Personal wallet. */
    static final double FIAT_WITHDRAWAL_MIN = 0.1, FIAT_WITHDRAWAL_MAX = 500;

    static void registerBankWithdrawal(Router r, State s) {
        // fiat currencies a bank payout can be made in; rate = units of the currency per WC (US dollar)
        r.get(V4 + "withdrawal/fiat/currencies", q -> {
            List<Object> l = new ArrayList<>();
            for (State.Currency c : s.currencies)
                if (c.fiat) l.add(o("id", c.id, "code", c.code, "name", c.name, "symbol", c.code, "isFiat", true, "rate", 1 / c.usd));
            return o("currencies", l);
        });

        r.get(V4 + "withdrawal/fiat/limits", q -> o("minimum", FIAT_WITHDRAWAL_MIN, "maximum", FIAT_WITHDRAWAL_MAX));

        r.post(V4 + "withdrawal/fiat/otp", q -> WalletRoutes.sendTxOtp(s, q.user, s.currency("NGN").id));

        // pays wcAmount of the Personal wallet (US dollars) out to a bank account, after PIN and OTP
        r.post(V4 + "withdrawal/fiat", q -> {
            User u = q.user;
            State.Currency c = s.currency(q.need("currency"));
            if (!c.fiat) throw err(400, "Only fiat can be paid out to a bank");
            double wc = q.d("wcAmount");
            if (wc < FIAT_WITHDRAWAL_MIN) throw err(400, "Amount below the minimum");
            if (wc > FIAT_WITHDRAWAL_MAX) throw err(400, "Amount above the maximum");
            String[] bank = WalletRoutes.bank((int) q.d("bankId"));
            s.requirePin(u, q.s("pin"));
            s.requireOtp(u, q.s("otp"));
            State.Currency usd = s.currency("USD");
            s.debit(u, usd, wc);
            Tx t = s.record(u, "WithdrawalP2P", "Bank", false, wc, usd, 0, "PENDING", null,
                    "Withdrawal to " + bank[1] + " " + q.need("accountNumber"),
                    o("amount", q.d("amount"), "currency", c.code, "accountNumber", q.s("accountNumber"),
                            "accountName", q.s("accountName"), "bankName", bank[1]));
            return o("id", t.id, "amount", q.d("amount"), "currency", c.code, "status", "Pending");
        });
    }

    static void registerUpgrade(Router r, State s) {
        // a BVN is valid when it has 11 digits and its holder is the signed-in user (by full name)
        r.post(V4 + "kyc/bvn/validate", q -> {
            String bvn = q.s("bvn"), name = (q.s("firstName") + " " + q.s("lastName")).trim();
            return o("valid", bvn != null && bvn.matches("\\d{11}") && name.equalsIgnoreCase(q.user.name.trim()));
        });

        // multipart: Passport, IdCard (images), CountryCode, and for Nigeria Bvn, FirstName, LastName, AccountNumber, BankId
        r.post(V4 + "kyc/upgrade", q -> {
            Router.Part passport = q.parts.get("Passport"), id = q.parts.get("IdCard"), country = q.parts.get("CountryCode");
            if (passport == null || passport.data.length == 0) throw err(400, "The selfie is missing");
            if (id == null || id.data.length == 0) throw err(400, "The ID image is missing");
            if (country == null || country.text().isBlank() || "null".equals(country.text())) throw err(400, "CountryCode is required");
            if ("VERIFIED".equals(q.user.verification)) throw err(400, "Your account is already verified");
            JsonObject kyc = o("countryCode", country.text().trim(), "selfieFile", passport.filename, "selfieBytes", passport.data.length,
                    "idCardFile", id.filename, "idCardBytes", id.data.length, "submittedAt", s.now());
            if ("NG".equals(country.text().trim())) {
                for (String field : new String[]{"Bvn", "FirstName", "LastName", "AccountNumber", "BankId"}) {
                    Router.Part part = q.parts.get(field);
                    if (part == null || part.text().isBlank()) throw err(400, field + " is required");
                    kyc.addProperty(field, part.text().trim());
                }
            }
            q.user.kyc = kyc;
            q.user.verification = "PENDING";
            return true;
        });
    }
}
