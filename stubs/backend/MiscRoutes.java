// Stand-in for the app's backend: banners, app version, country rates, KYC upload, offers and log uploads.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.State.Banner;
import backend.State.Currency;
import backend.State.User;

import static backend.Router.o;
import static backend.State.err;

final class MiscRoutes {
    static final String V4 = AuthRoutes.V4;

    static void register(Router r, State s) {
        // whether a banner shows follows the user's state
        r.get(V4 + "banners", q -> {
            User u = q.user;
            List<Object> l = new ArrayList<>();
            for (Banner b : s.banners) {
                boolean show;
                switch (String.valueOf(b.pageType)) {
                    case "VerifyAccount":
                        show = "UNVERIFIED".equals(u.verification);
                        break;
                    case "SetBillingRate":
                        show = !s.devicesOf(u).isEmpty();
                        break;
                    default:
                        show = b.category.equals("Image") || b.type.equals("RedirectToLink") || s.usdWorth(u) <= 0;
                }
                if (b.category.equals("WriteUp")) {
                    l.add(o("bannerCategory", "WriteUp", "imageBanner", null, "writeupBanner", o("bannerType", b.type,
                            "showBanner", show, "bannerPageType", b.pageType, "title", b.title, "text", b.text,
                            "redirectUrl", b.url, "pngIconUrl", "https://assets.hotspot.example/banners/" + b.pageType + ".png",
                            "svgIconUrl", "https://assets.hotspot.example/banners/" + b.pageType + ".svg")));
                } else {
                    l.add(o("bannerCategory", "Image", "writeupBanner", null, "imageBanner", o("bannerType", b.type,
                            "showBanner", show, "bannerPageType", b.pageType, "redirectUrl", b.url,
                            "pngImageUrl", "https://assets.hotspot.example/banners/hubs.png",
                            "svgImageUrl", "https://assets.hotspot.example/banners/hubs.svg")));
                }
            }
            return l;
        });

        // Stand-in set-up for time passing: the client's Wi-Fi session last reported (and started) that many minutes earlier.
        r.put(V4 + "sessions/{id}/quiet", q -> {
            State.WifiSession x = s.sessions.get(Long.parseLong(q.p("id")));
            if (x == null || !x.clientId.equals(q.user.id)) throw err(404, "Session not found");
            long back = (long) (q.d("minutes") * State.MINUTE);
            x.startedAt -= back;
            x.lastUpdate -= back;
            return true;
        });

        // The latest Android version: the system property "backend.android.version", else the app's own.
        r.get(V4 + "utils/androidVersion", q -> Integer.getInteger("backend.android.version", State.APP_VERSION_CODE)).open().soft();

        // "country" is a country name (Nigeria, America) or a currency code; rate = units per USD
        r.get(V4 + "utils/countryRate", q -> {
            String country = q.need("country");
            String code = State.COUNTRY_CURRENCY.get(country.toLowerCase(Locale.ROOT));
            Currency c = s.currency(code != null ? code : country);
            if (!c.fiat) throw err(400, "No country uses " + c.code);
            return o("country", country, "code", c.code, "rate", 1 / c.usd);
        }).open().soft();

        // multipart: IdentityCardImage, SelfieImage, IdType, CountryCode
        r.post(V4 + "kyc", q -> {
            Router.Part id = q.parts.get("IdentityCardImage"), selfie = q.parts.get("SelfieImage");
            Router.Part type = q.parts.get("IdType"), country = q.parts.get("CountryCode");
            if (id == null || id.data.length == 0) throw err(400, "The ID card image is missing");
            if (selfie == null || selfie.data.length == 0) throw err(400, "The selfie image is missing");
            if (type == null || type.text().isBlank()) throw err(400, "IdType is required");
            if (country == null || country.text().isBlank()) throw err(400, "CountryCode is required");
            if ("VERIFIED".equals(q.user.verification)) throw err(400, "Your account is already verified");
            q.user.kyc = o("idType", type.text().trim(), "countryCode", country.text().trim(),
                    "idCardFile", id.filename, "idCardBytes", id.data.length, "idCardSha256", digest(id.data),
                    "selfieFile", selfie.filename, "selfieBytes", selfie.data.length, "selfieSha256", digest(selfie.data),
                    "submittedAt", s.now());
            q.user.verification = "PENDING";
            return true;
        });

        r.put(V4 + "offers/{id}/complete", q -> {
            State.Offer f = s.offers.get(q.p("id"));
            if (f == null || !f.userId.equals(q.user.id)) throw err(404, "Offer not found");
            if (f.completed) throw err(400, "Offer already completed");
            f.completed = true;
            s.credit(q.user, s.currency("USD"), f.amount);
            s.record(q.user, "Voucher", "Internal", true, f.amount, s.currency("USD"), 0, "CONFIRMED", f.id,
                    "Referral bonus", o("duration", null, "amount", f.amount, "walletAddress", null));
            return AuthRoutes.offerJson(f);
        }).soft();

        r.post(V4 + "logs", q -> {
            s.logs.add(stamp(q.body, q.user));
            return o("saved", 1);
        }).open().soft();

        r.post(V4 + "logs/multi", q -> {
            int n = 0;
            if (q.body.has("logs") && q.body.get("logs").isJsonArray()) {
                for (JsonElement e : q.body.getAsJsonArray("logs")) {
                    if (!e.isJsonObject()) continue;
                    s.logs.add(stamp(e.getAsJsonObject(), q.user));
                    n++;
                }
            }
            return o("saved", n);
        }).open().soft();

        // the public-IP lookup: the address the app reached this server at (both run on this machine)
        r.get("ip", q -> new Router.Reply(200, o("ip", q.headers.getOrDefault("host", "127.0.0.1").split(":")[0]))).open();

        // the app reports a session's usage under the session's id
        r.put(V4 + "sessions/{id}/usage", q -> r.find("PUT", (V4 + "sessions/usage").split("/"), new java.util.HashMap<>())
                .handler.handle(q)).soft();
    }

    static JsonObject stamp(JsonObject log, User u) {
        JsonObject copy = log.deepCopy();
        copy.addProperty("userId", u == null ? null : u.id);
        return copy;
    }

    static String digest(byte[] data) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
