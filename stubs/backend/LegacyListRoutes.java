// Stand-in for the app's backend: the older endpoints (connection history, data tokens, bonuses and promo codes, business profile).
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import backend.State.Device;
import backend.State.Offer;
import backend.State.User;
import backend.State.WifiSession;

import static backend.Router.o;
import static backend.State.GB;
import static backend.State.err;

final class LegacyListRoutes {
    static final String V4 = AuthRoutes.V4;

    static void register(Router r, State s) {
        registerLists(r, s);
        registerBusiness(r, s);
    }

    static void registerLists(Router r, State s) {
        // the user's Wi-Fi sessions, newest first: bought as a client (debit) or sold as a host (credit)
        r.get(V4 + "sessions/history", q -> {
            User u = q.user;
            List<JsonObject> all = new ArrayList<>();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
            f.setTimeZone(TimeZone.getDefault());
            for (WifiSession x : s.sessions.values()) {
                Device d = s.devices.get(x.deviceId);
                boolean host = d != null && u.id.equals(d.ownerId);
                if (!host && !u.id.equals(x.clientId)) continue;
                User other = s.users.get(host ? x.clientId : d == null ? null : d.ownerId);
                all.add(0, o("name", host ? (other == null ? "" : other.name) : (d == null ? "" : d.name),
                        "amount", x.spent, "dataUsage", x.dataUsage, "deviceAddress", d == null ? "" : d.macAddress,
                        "isCredit", host, "dateCreated", f.format(new Date(x.startedAt))));
            }
            int page = Math.max(1, q.i("page", 1)), size = Math.max(1, q.i("pageSize", 30));
            return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        }).soft();

        // data tokens: per hub the user bought data from, the bytes used and the bytes the balance buys there on top
        r.get(V4 + "tokens", q -> {
            User u = q.user;
            Map<String, Long> used = new LinkedHashMap<>();
            for (WifiSession x : s.sessions.values())
                if (u.id.equals(x.clientId)) used.merge(x.deviceId, x.dataUsage, Long::sum);
            double balance = AuthRoutes.usd(s, u);
            List<Object> l = new ArrayList<>();
            for (Map.Entry<String, Long> e : used.entrySet()) {
                Device d = s.devices.get(e.getKey());
                long more = d == null || d.rate <= 0 ? 0 : (long) (balance / d.rate * GB);
                l.add(o("deviceName", d == null ? "" : d.name, "totalUsed", e.getValue(),
                        "token", o("totalBytes", e.getValue() + more)));
            }
            return l;
        }).soft();

        // bonuses are the user's offers, numbered from 1 in the order they were made
        r.get(V4 + "bonuses", q -> {
            List<Object> l = new ArrayList<>();
            List<Offer> offers = offersOf(s, q.user);
            for (int i = 0; i < offers.size(); i++) l.add(bonusJson(offers.get(i), i + 1));
            return l;
        }).soft();

        r.post(V4 + "bonuses/{id}/claim", q -> {
            List<Offer> offers = offersOf(s, q.user);
            int id = q.pathInt("id");
            if (id < 1 || id > offers.size()) throw err(404, "Bonus not found");
            Offer f = offers.get(id - 1);
            if (f.completed) throw err(400, "Bonus already claimed");
            pay(s, q.user, f);
            return bonusJson(f, id);
        }).soft();

        // a promo code is another user's referral code, usable once per code
        r.post(V4 + "bonuses/promo", q -> {
            User u = q.user, owner = s.userByRefCode(q.need("code"));
            if (owner == null || owner.id.equals(u.id)) throw err(400, "Invalid promo code");
            for (Offer f : offersOf(s, u))
                if ("promo".equals(f.type) && owner.id.equals(f.referredUserId)) throw err(400, "Promo code already used");
            Offer f = new Offer();
            f.id = State.uuid();
            f.userId = u.id;
            f.referredUserId = owner.id;
            f.type = "promo";
            f.amount = State.REFERRAL_BONUS_USD;
            s.offers.put(f.id, f);
            pay(s, u, f);
            return bonusJson(f, offersOf(s, u).size());
        }).soft();
    }

    static final Map<String, JsonObject> businesses = new java.util.concurrent.ConcurrentHashMap<>(); // user id -> business

    static void registerBusiness(Router r, State s) {
        // one business profile per user: a name, an address and a logo image
        r.post(V4 + "businesses", q -> {
            Router.Part name = q.parts.get("Name"), address = q.parts.get("Address"), logo = q.parts.get("Logo");
            if (name == null || name.text().isBlank()) throw err(400, "Name is required");
            if (address == null || address.text().isBlank()) throw err(400, "Address is required");
            if (logo == null || logo.data.length == 0) throw err(400, "Logo is required");
            if (businesses.containsKey(q.user.id)) throw err(400, "You already have a business");
            JsonObject b = o("id", State.uuid(), "name", name.text().trim(), "address", address.text().trim(),
                    "logoFile", logo.filename, "logoBytes", logo.data.length, "ownerId", q.user.id);
            businesses.put(q.user.id, b);
            return b;
        });
    }

    static List<Offer> offersOf(State s, User u) {
        List<Offer> l = new ArrayList<>();
        for (Offer f : s.offers.values()) if (f.userId.equals(u.id)) l.add(f);
        return l;
    }

    static void pay(State s, User u, Offer f) {
        f.completed = true;
        s.credit(u, s.currency("USD"), f.amount);
        s.record(u, "Voucher", "Internal", true, f.amount, s.currency("USD"), 0, "CONFIRMED", f.id,
                "promo".equals(f.type) ? "Promo bonus" : "Referral bonus", o("duration", null, "amount", f.amount, "walletAddress", null));
    }

    static JsonObject bonusJson(Offer f, int id) {
        return o("id", id, "name", "promo".equals(f.type) ? "Promo bonus" : "Referral bonus",
                "description", f.amount + " USD", "claimed", f.completed);
    }
}
