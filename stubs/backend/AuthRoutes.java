// Stand-in for the app's backend: sign-up, sign-in, OTP, PIN and account endpoints.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.State.User;

import static backend.Router.o;
import static backend.State.err;

final class AuthRoutes {
    static final String V4 = "api/v4/";

    static void register(Router r, State s) {
        // ---- Google sign-in: only the Google account's email is known here ----
        r.post(V4 + "auth/google/login", q -> {
            User u = s.userByEmail(q.need("email"));
            if (u == null) return Router.no("User not found");
            if (q.s("macAddress") != null) u.macAddress = q.s("macAddress");
            return userJson(s, u, s.issueJwt(u));
        }).open().soft();

        // ---- registration: email, name, PIN (sent as "password"), referral code ----
        r.post(V4 + "auth/register", q -> {
            String email = q.need("email").toLowerCase(Locale.ROOT);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw err(400, "Invalid email address");
            if (s.userByEmail(email) != null) throw err(409, "Email already exists");
            String code = q.s("referrer", "refCode", "referralCode");
            User referrer = null;
            if (code != null) {
                referrer = s.userByRefCode(code);
                if (referrer == null) throw err(400, "Invalid refcode");
            }
            User u = s.createUser(email, q.s("name"), q.need("password", "pin"), q.s("macAddress"), referrer);
            u.emailVerified = s.verifiedEmails.contains(email);
            return userJson(s, u, s.issueJwt(u));
        }).open().soft();

        r.post(V4 + "auth/login", q -> {
            User u = s.userByEmail(q.need("email"));
            if (u == null || !s.pinMatches(u, q.s("password", "pin"))) throw err(400, "Invalid email or PIN");
            if (q.s("macAddress") != null) u.macAddress = q.s("macAddress");
            return userJson(s, u, s.issueJwt(u));
        }).open().soft();

        // data is the verdict itself; a wrong PIN is still a successful call
        r.post(V4 + "auth/pin/validate", q -> s.pinMatches(q.user, q.s("pin"))).soft();

        // ---- email OTP ----
        r.post(V4 + "auth/email/otp", q -> {
            String email = q.need("emailAddress", "email");
            if (!email.contains("@")) throw err(400, "Invalid email address");
            s.issueOtp(email, "email");
            return o("didOtpEmailSend", true);
        }).open().soft();

        r.post(V4 + "auth/email/otp/validate", q -> {
            String email = q.need("emailAddress", "email");
            boolean valid = s.useOtp(email, "email", q.s("otp"));
            if (valid) {
                s.verifiedEmails.add(email.toLowerCase(Locale.ROOT));
                User u = s.userByEmail(email);
                if (u != null) u.emailVerified = true;
            }
            return o("isOtpValid", valid);
        }).open().soft();

        r.post(V4 + "auth/email/status", q -> o("doesEmailExist", s.userByEmail(q.need("email")) != null)).open().soft();

        // ---- forgotten PIN: OTP to the email, then a new PIN with that OTP ----
        r.post(V4 + "auth/password/otp", q -> {
            User u = s.userByEmail(q.need("email"));
            if (u == null) throw err(404, "User not found");
            s.issueOtp(u.email, "reset");
            return o("didOtpEmailSend", true);
        }).open().soft();

        r.post(V4 + "auth/password/reset", q -> {
            User u = s.userByEmail(q.need("email"));
            if (u == null) throw err(404, "User not found");
            String pin = q.need("newPassword", "newPin");
            String confirm = q.s("confirmPassWord", "confirmPassword", "confirmPin");
            if (confirm != null && !confirm.equals(pin)) throw err(400, "PINs do not match");
            if (!pin.matches("\\d{4}")) throw err(400, "PIN must be 4 digits");
            if (!s.useOtp(u.email, "reset", q.s("otp"))) throw err(400, "Invalid or expired OTP");
            s.setPin(u, pin);
            return true;
        }).open().soft();

        r.post(V4 + "auth/password/change", q -> {
            String old = q.need("oldPin", "oldPassword", "currentPin", "currentPassword", "pin");
            String pin = q.need("newPin", "newPassword", "password");
            if (!s.pinMatches(q.user, old)) throw err(400, "Current PIN is incorrect");
            if (old.equals(pin)) throw err(400, "New PIN must differ from the current PIN");
            s.setPin(q.user, pin);
            return true;
        }).soft();

        r.delete(V4 + "users/account", q -> {
            s.deleteUser(q.user);
            return true;
        }).soft();

        // ---- profile ----
        r.get(V4 + "users/summary", q -> {
            User u = q.user;
            return o("sold", u.sold, "bought", u.bought, "balance", usd(s, u), "promoBalance", 0.0,
                    "businessBalance", 0.0, "totalbalance", s.usdWorth(u), "verificationStatus", u.verification,
                    "connectionId", u.id, "userLocation", u.location, "enableAirdrop", false, "restoreId", "");
        });

        r.get(V4 + "users/rate", q -> q.user.billingRate).soft();

        r.get(V4 + "users/referrals", q -> {
            List<Object> list = new ArrayList<>();
            for (User x : s.users.values()) {
                if (!q.user.id.equals(x.referrerId)) continue;
                State.Offer offer = null;
                for (State.Offer f : s.offers.values()) if (x.id.equals(f.referredUserId)) offer = f;
                boolean claimed = offer == null || offer.completed;
                list.add(o("email", x.email, "name", x.name, "bonus", offer == null ? 0.0 : offer.amount,
                        "isClaimed", claimed, "offer", claimed ? null : offerJson(offer)));
            }
            return list;
        }).soft();

        r.put(V4 + "users/token/{token}", q -> {
            if (q.user.pushKey == null || !q.p("token").equals(q.user.pushKey.split("\\|")[0]))
                q.user.pushKey = q.p("token") + "|" + s.hex(16);
            return q.user.pushKey.split("\\|")[1];
        }).soft();

        r.post(V4 + "users/location", q -> {
            q.user.ip = q.s("ip");
            q.user.location = q.d("latitude") + "," + q.d("longitude");
            return true;
        }).soft();

        r.get(V4 + "users/defaultCurrency", q -> q.user.defaultCurrency);
        r.put(V4 + "users/defaultCurrency", q -> {
            State.Currency c = s.currency(q.need("currencyCode"));
            if (!c.fiat) throw err(400, "Default currency must be a fiat currency");
            q.user.defaultCurrency = c.code;
            return c.code;
        }).soft();
    }

    static double usd(State s, User u) { return s.balance(u, s.currency("USD")); }

    static JsonObject offerJson(State.Offer f) { return o("id", f.id, "jwt", f.jwt, "type", f.type, "amount", f.amount); }

    /** The user as the sign-in, sign-up and Google answers carry it (User(JSONObject) reads it). */
    static JsonObject userJson(State s, User u, String jwt) {
        State.Offer reward = null;
        for (State.Offer f : s.offers.values()) if (f.userId.equals(u.id) && !f.completed && reward == null) reward = f;
        return o("id", u.id, "username", u.email, "name", u.name, "email", u.email, "jwt", jwt,
                "balance", usd(s, u), "businessBalance", 0.0, "promoBalance", 0.0, "rate", u.billingRate,
                "refCode", u.refCode, "verificationStatus", u.verification, "roles", List.of("User"),
                "cryptoAssetBalance", s.balance(u, s.wnt()), "connectionId", u.id, "userLocation", u.location,
                "enableAirdrop", false, "restoreId", "", "token", u.pushKey == null ? "" : u.pushKey.split("\\|")[1],
                "usage", o("sold", u.sold, "bought", u.bought), "reward", reward == null ? null : offerJson(reward),
                "defaultCurrency", u.defaultCurrency, "emailVerified", u.emailVerified);
    }
}
