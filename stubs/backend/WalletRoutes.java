// Stand-in for the app's backend: balances, history, charges, deposits, withdrawals, transfers and banks.
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import backend.State.Currency;
import backend.State.Tx;
import backend.State.User;

import static backend.Router.o;
import static backend.State.err;

final class WalletRoutes {
    static final String V4 = AuthRoutes.V4;

    static void register(Router r, State s) {
        r.get(V4 + "utils/currencies", q -> {
            List<Object> l = new ArrayList<>();
            for (Currency c : s.currencies) l.add(s.currencyJson(c));
            return l;
        }).open();

        r.get(V4 + "supported-currencies/{transactionCategory}", q -> {
            List<Object> l = new ArrayList<>();
            for (Currency c : categoryCurrencies(s, q.p("transactionCategory"))) l.add(s.currencyJson(c));
            return o("currencies", l);
        });

        // Crypto to/from a wallet address, transfer to a user by email, P2P against the provider
        r.get(V4 + "supported-transaction-channels/{transactionCategory}/currency/{currencyId}", q -> {
            String cat = q.p("transactionCategory");
            Currency c = s.currency(q.pathInt("currencyId"));
            if (!categoryCurrencies(s, cat).contains(c)) throw err(400, c.code + " is not supported for " + cat);
            List<Object> l = new ArrayList<>();
            if (cat.equals("Funding") || cat.equals("Withdrawal"))
                l.add(o("id", "1", "name", "Crypto", "channel", "SwitchWallet",
                        "description", cat.equals("Funding") ? "Receive " + c.code + " on its network" : "Send " + c.code + " to a wallet address"));
            // the app's transfer takes WalletType names, which only WNT and USDT among the currencies match
            if (cat.equals("Withdrawal") && List.of("WNT", "USDT").contains(c.code))
                l.add(o("id", "2", "name", "Transfer to User", "channel", "Internal", "description", "Send to another user by email"));
            if ((cat.equals("Funding") || cat.equals("Withdrawal")) && List.of(State.P2P_CRYPTO).contains(c.code))
                l.add(o("id", "3", "name", "Peer To Peer", "channel", "XendBridge",
                        "description", cat.equals("Funding") ? "Pay in naira, receive " + c.code : "Sell " + c.code + " for naira"));
            return o("channels", l);
        });

        r.get(V4 + "wallet-balance/user/{userId}", q -> {
            User u = self(q);
            List<Object> l = new ArrayList<>();
            for (Currency c : s.currencies) {
                if (c.fiat) continue;
                double b = s.balance(u, c);
                l.add(o("currencyId", c.id, "symbol", c.code, "name", c.name, "balance", b, "usdBalances", b * c.usd,
                        "iconUrlPng", c.png(), "iconUrlSvg", c.svg()));
            }
            return o("balances", l, "usdWorthOfAllBalances", s.usdWorth(u));
        });

        r.get(V4 + "transaction-history/user/{userId}", q ->
                Router.page(self(q).txs, q.i("PageNumber", 1), q.i("PageSize", 10), WalletRoutes::recordJson));

        r.get(V4 + "transaction-history/details/{transactionId}", q -> {
            for (Tx t : q.user.txs) if (t.id.equals(q.p("transactionId"))) return detailsJson(t);
            throw err(404, "Transaction not found");
        });

        r.get(V4 + "transaction-charges/transaction-category/{transactionCategory}/currency/{currencyId}/channel/{channel}", q -> {
            double amount = q.d("amount");
            // SwapViewModel sends its order id (0 before an order exists) where the currency id goes;
            // the share-of-amount fees do not need the currency, so an unknown id is let through.
            State.Currency c = null;
            for (State.Currency x : s.currencies) if (x.id == q.pathInt("currencyId")) c = x;
            double fee = s.fee(q.p("transactionCategory"), q.p("channel"), c, amount);
            return o("amount", amount, "chargeableAmount", fee, "transactionCharge", fee);
        });

        // ---- crypto deposit and withdrawal ----
        r.get(V4 + "payment-instructions/deposit/currency/{currencyId}", q -> {
            Currency c = s.currency(q.pathInt("currencyId"));
            if (c.fiat) throw err(400, c.code + " is funded through P2P, not a wallet address");
            return o("currency", c.code, "destination", s.depositAddress(q.user, c), "network", c.network,
                    "instructions", List.of("Send only " + c.code + " to this address.",
                            "Use the " + c.network + " network; other networks lose the funds.",
                            "The deposit shows in your wallet once the network confirms it."));
        });

        r.get(V4 + "withdrawal/otp/currency/{currencyId}/channel/{channel}", q -> sendTxOtp(s, q.user, q.pathInt("currencyId")));

        r.post(V4 + "withdrawal/crypto/currency/{currencyId}", q -> {
            User u = q.user;
            Currency c = s.currency(q.pathInt("currencyId"));
            if (c.fiat) throw err(400, "Only crypto can be withdrawn to a wallet address");
            double amount = q.d("amount");
            String address = q.need("walletAddress", "address", "destinationWalletAddress");
            if (!address.matches("0x[0-9a-fA-F]{40}")) throw err(400, "Invalid " + c.network + " wallet address");
            if (address.equalsIgnoreCase(s.depositAddress(u, c))) throw err(400, "You cannot withdraw to your own address");
            s.requirePin(u, q.s("pin", "encryptedPin", "decryptedKey"));
            User to = s.ownerOfAddress(address);
            double fee = to != null ? 0 : s.fee("Withdrawal", "SwitchWallet", c, amount);
            if (amount <= 0) throw err(400, "Amount must be greater than zero");
            if (s.balance(u, c) + 1e-9 < amount + fee) throw err(400, "Insufficient " + c.code + " balance");
            s.requireOtp(u, q.s("otp", "memo"));
            s.debit(u, c, amount + fee);
            Tx t = s.record(u, "Withdrawal", "SwitchWallet", false, amount, c, fee, "CONFIRMED", null,
                    "Withdrawal to " + address, o("amountSent", amount, "networkFee", fee, "currency", c.code,
                            "walletAddress", address, "network", c.network));
            if (to != null) {
                s.credit(to, c, amount);
                s.record(to, "Funding", "SwitchWallet", true, amount, c, 0, "CONFIRMED", t.reference,
                        "Deposit from " + s.depositAddress(u, c), o("amount", amount, "currency", c.code,
                                "walletAddress", s.depositAddress(to, c)));
            }
            return o("amount", amount, "destinationWalletAddress", address, "currencySymbol", c.code,
                    "transactionChargeCurrencySymbol", c.code, "isInternalWithdrawal", to != null,
                    "transactionCharge", fee, "submittedAtTimeStamp", (double) t.time, "network", c.network);
        });

        // ---- transfer to another user by email ----
        r.get(V4 + "transfers/transfer-recipient", q -> {
            User to = s.userByEmail(q.need("email"));
            if (to == null) throw err(404, "No user with that email");
            if (to == q.user) throw err(400, "You cannot transfer to yourself");
            return o("id", to.id, "fullname", to.name);
        });

        r.get(V4 + "transfers/otp/currency/{currencyId}", q -> sendTxOtp(s, q.user, q.pathInt("currencyId")));

        r.post(V4 + "transfers/currency/{currencyId}/recipient/{recipientId}", q -> {
            User u = q.user, to = s.user(q.p("recipientId"));
            if (to == u) throw err(400, "You cannot transfer to yourself");
            Currency c = s.currency(q.pathInt("currencyId"));
            double amount = q.d("amount");
            double fee = s.fee("Transfer", "Internal", c, amount);
            s.requirePin(u, q.s("pin"));
            if (amount <= 0) throw err(400, "Amount must be greater than zero");
            if (s.balance(u, c) + 1e-9 < amount + fee) throw err(400, "Insufficient " + c.code + " balance");
            s.requireOtp(u, q.s("otp"));
            s.debit(u, c, amount + fee);
            JsonObject detail = o("senderName", u.name, "recipientName", to.name, "amount", amount, "currency", c.code);
            Tx t = s.record(u, "Transfer", "Internal", false, amount, c, fee, "CONFIRMED", null, "Transfer to " + to.email, detail);
            s.credit(to, c, amount);
            s.record(to, "Transfer", "Internal", true, amount, c, 0, "CONFIRMED", t.reference, "Transfer from " + u.email, detail);
            return o("amount", amount, "recipientName", to.name, "currencyCode", c.code, "recipientEmail", to.email,
                    "transactionCharge", fee);
        });

        // ---- banks and the user's bank accounts (Volley callers) ----
        r.get(V4 + "banks", q -> {
            List<Object> l = new ArrayList<>();
            for (String[] b : State.BANKS) l.add(o("id", Integer.parseInt(b[0]), "name", b[1], "code", b[2]));
            return l;
        }).soft();

        // The stand-in bank reports the caller as the holder of any well-formed account number.
        r.get(V4 + "banks/accountName", q -> {
            bank(q.i("bankId", 0));
            if (!q.need("accountNumber").matches("\\d{10}")) throw err(400, "Account number must be 10 digits");
            return o("accountName", q.user.name.toUpperCase(Locale.ROOT), "accountNumber", q.s("accountNumber"));
        }).soft();

        r.post(V4 + "userBankAccounts", q -> {
            String[] bank = bank(q.i("bankId", 0));
            String number = q.need("accountNumber");
            if (!number.matches("\\d{10}")) throw err(400, "Account number must be 10 digits");
            for (JsonObject a : q.user.bankAccounts)
                if (a.get("accountNumber").getAsString().equals(number) && a.get("bankId").getAsInt() == Integer.parseInt(bank[0]))
                    throw err(409, "This bank account is already saved");
            JsonObject a = o("id", State.uuid(), "bankId", Integer.parseInt(bank[0]), "bankName", bank[1],
                    "accountName", q.s("accountName") != null ? q.s("accountName") : q.user.name.toUpperCase(Locale.ROOT),
                    "accountNumber", number, "svgBankAccountLogoUrl", "", "pngBankAccountLogoUrl", "");
            q.user.bankAccounts.add(a);
            return a;
        }).soft();

        r.get(V4 + "bank-account/user/{userId}", q -> o("banks", self(q).bankAccounts)).soft();

        // ---- older history endpoints, served from the same records ----
        r.get(V4 + "transactions", q -> {
            User u = q.user;
            if (q.s("userId") != null && !q.s("userId").equals(u.id)) throw err(403, "Forbidden");
            return Router.page(u.txs, q.i("page", 1), q.i("pageSize", 10), t -> legacyJson(t));
        }).soft();

        r.get(V4 + "CryptoAsset/transactions", q -> {
            List<Tx> l = new ArrayList<>();
            for (Tx t : q.user.txs)
                if ((q.s("currency") == null || t.currency.equalsIgnoreCase(q.s("currency")))
                        && (q.s("transactionCategory") == null || t.category.equalsIgnoreCase(q.s("transactionCategory"))))
                    l.add(t);
            return Router.page(l, q.i("page", 1), q.i("pageSize", 10), t -> {
                JsonObject j = legacyJson(t);
                j.addProperty("description", t.description);
                j.addProperty("transactionHash", t.hash);
                j.addProperty("isVerified", "CONFIRMED".equals(t.status));
                j.addProperty("verifiedAt", j.get("createdAt").getAsString());
                j.addProperty("transactionType", t.entry.equals("Credit") ? 1 : 2);
                return j;
            });
        });
    }

    /** The path's {userId} must be the signed-in user. */
    static User self(Router.Req q) {
        String id = q.p("userId");
        if (id != null && !id.equals(q.user.id)) throw err(403, "Forbidden");
        return q.user;
    }

    static List<Currency> categoryCurrencies(State s, String category) {
        List<Currency> l = new ArrayList<>();
        switch (category) {
            case "Funding":
            case "Withdrawal":
            case "Swap":
                for (Currency c : s.currencies) if (!c.fiat) l.add(c);
                return l;
            case "Staking":
                return List.of(s.wnt());
            default:
                throw err(400, "Unknown transaction category " + category);
        }
    }

    /** One transaction OTP per user; the currency id is not checked (the swap screen sends its order id, 0). */
    static JsonObject sendTxOtp(State s, User u, int currencyId) {
        s.issueOtp(u.email, "tx");
        return o("didOtpEmailSend", true, "email", u.email);
    }

    static String[] bank(int id) {
        for (String[] b : State.BANKS) if (Integer.parseInt(b[0]) == id) return b;
        throw err(400, "Unknown bank");
    }

    static Object recordJson(Tx t) {
        return o("id", t.id, "transactionType", t.entry, "operationType", t.category, "amount", t.amount,
                "channel", t.channel, "transactionTimeStamp", (double) t.time, "currencyCode", t.currency, "status", t.status);
    }

    /** Which detail object the app reads for a category (see TransactionDetails.getOperationType). */
    static String detailKey(String category) {
        switch (category) {
            case "Funding":
            case "MiningRewardClaim":
                return "fundingDetail";
            case "Withdrawal":
                return "withdrawalDetail";
            case "FundingP2P":
            case "WithdrawalP2P":
                return "p2PDetail";
            case "Transfer":
                return "transferDetail";
            default:
                return "stakingDetail";
        }
    }

    static JsonObject detailsJson(Tx t) {
        JsonObject j = o("reference", t.reference, "transactionType", t.entry, "category", t.category,
                "description", t.description, "transactionHash", t.hash, "transactionTimestamp", (double) t.time,
                "status", t.status, "amount", t.amount, "fee", t.fee, "currency", t.currency);
        j.add(detailKey(t.category), t.detail != null ? t.detail : o("amount", t.amount, "currency", t.currency));
        return j;
    }

    static JsonObject legacyJson(Tx t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getDefault());
        return o("id", t.id, "category", t.category, "transactionSubCategory", t.channel, "amount", t.amount,
                "isCredit", t.entry.equals("Credit"), "createdAt", f.format(new Date(t.time)), "currency", t.currency,
                "realAmount", t.amount, "transactionFee", t.fee);
    }
}
