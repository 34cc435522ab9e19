// Stand-in for the app's backend: hubs for sale and purchases, shipping, the user's hubs, Wi-Fi sessions and the explorer.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.State.Device;
import backend.State.HubForSale;
import backend.State.Purchase;
import backend.State.Shipping;
import backend.State.User;
import backend.State.WifiSession;

import static backend.Router.o;
import static backend.State.DAY;
import static backend.State.GB;
import static backend.State.err;

final class HubRoutes {
    static final String V4 = AuthRoutes.V4, EXPLORER = "explorer/";
    static final long DELIVERY_TIME = 14 * DAY;

    static void register(Router r, State s) {
        // ---------------- hubs for sale and purchases ----------------
        r.get(V4 + "hotspot-hubs/for-sale", q -> {
            List<Object> l = new ArrayList<>();
            for (HubForSale h : s.hubsForSale) l.add(hubJson(s, h));
            return l;
        }).open().soft();

        r.get(V4 + "hotspot-hubs/validate-referral/{referralCode}", q -> {
            User owner = s.userByRefCode(q.p("referralCode"));
            return o("isValid", owner != null && owner != q.user);
        }).soft();

        // Refusals (PIN, balance, shipping) come back as data.isSuccessful false with a reason.
        r.post(V4 + "hotspot-hubs/purchase", q -> {
            User u = q.user;
            HubForSale hub = null;
            for (HubForSale h : s.hubsForSale) if (h.id.equals(q.s("deviceOnSaleId"))) hub = h;
            if (hub == null) throw err(404, "This hub is not for sale");
            int quantity = q.i("quantity", 1);
            if (quantity < 1 || quantity > 10) throw err(400, "Quantity must be between 1 and 10");
            Shipping ship = shipping(u, q.s("shippingInfoId"));
            String code = q.s("referralCode");
            User referrer = code == null ? null : s.userByRefCode(code);
            double unit = State.round(hub.unitUsd() / s.wnt().usd);
            double total = State.round(unit * quantity * (referrer != null && referrer != u ? 1 - State.REFERRAL_HUB_DISCOUNT : 1));
            String reason = null;
            if (!s.pinMatches(u, q.s("pin"))) reason = "Invalid PIN";
            else if (ship == null) reason = "Select a shipping address";
            else if (code != null && (referrer == null || referrer == u)) reason = "Invalid referral code";
            else if (s.balance(u, s.wnt()) + 1e-9 < total) reason = "Insufficient WNT balance";
            if (reason != null) {
                return o("isSuccessful", false, "failureReason", reason, "displayName", hub.displayName, "quantity", quantity,
                        "price", unit, "total", total, "orderReference", null, "purchasedAt", 0, "estimatedTimeOfDelivery", null,
                        "shippingInfo", ship == null ? null : shippingJson(ship));
            }
            s.debit(u, s.wnt(), total);
            Purchase p = new Purchase();
            p.reference = "HUB-" + s.hex(5).toUpperCase(Locale.ROOT);
            p.hubId = hub.id;
            p.displayName = hub.displayName;
            p.imageUrl = image(hub, 0);
            p.currency = "WNT";
            p.quantity = quantity;
            p.price = unit;
            p.priceUsd = hub.unitUsd();
            p.total = total;
            p.purchasedAt = s.now();
            p.shipping = ship;
            u.purchases.add(0, p);
            for (int i = 0; i < quantity; i++) {
                Device d = s.newDevice(u, hub.displayName, null);
                d.name = hub.displayName + " #" + d.tokenId;
                d.purchaseReference = p.reference;
                d.city = ship.city;
                d.state = ship.state;
                d.country = ship.country;
                d.address = ship.streetAddress;
            }
            s.record(u, "DevicePurchase", "Internal", false, total, s.wnt(), 0, "CONFIRMED", p.reference,
                    quantity + " x " + hub.displayName, o("duration", null, "amount", total,
                            "walletAddress", s.depositAddress(u, s.wnt())));
            return o("isSuccessful", true, "failureReason", "", "displayName", hub.displayName, "quantity", quantity,
                    "price", unit, "total", total, "orderReference", p.reference, "purchasedAt", p.purchasedAt,
                    "estimatedTimeOfDelivery", P2pRoutes.iso(p.purchasedAt + DELIVERY_TIME), "shippingInfo", shippingJson(ship));
        }).soft();

        r.get(V4 + "hotspot-hubs/purchase-history", q -> Router.page(q.user.purchases, q.i("PageNumber", 1),
                q.i("PageSize", 10), p -> o("orderReference", p.reference, "displayName", p.displayName,
                        "deviceImageUrl", p.imageUrl, "currency", p.currency, "quantity", p.quantity, "price", p.price,
                        "priceInUSD", p.priceUsd, "total", p.total, "purchasedAt", p.purchasedAt,
                        "paymentConfirmedAt", p.purchasedAt, "shippingInfo", shippingJson(p.shipping),
                        "orderStatus", s.now() - p.purchasedAt >= DELIVERY_TIME ? "Delivered" : "Processing"))).soft();

        // ---------------- shipping addresses ----------------
        r.get(V4 + "shipping-info", q -> shippingList(q.user)).soft();

        r.get(V4 + "shipping-info/preferred", q -> {
            Shipping pick = null;
            for (Shipping x : q.user.shipping) if (x.saved) pick = x;
            if (pick == null && !q.user.shipping.isEmpty()) pick = q.user.shipping.get(q.user.shipping.size() - 1);
            return pick == null ? null : shippingJson(pick);
        }).soft();

        r.post(V4 + "shipping-info", q -> {
            User u = q.user;
            if (u.shipping.size() >= State.SHIPPING_SLOTS)
                return o("isCreated", false, "failureReason", "You can keep at most " + State.SHIPPING_SLOTS + " addresses", "shippingInfo", null);
            Shipping x = new Shipping();
            x.id = State.uuid();
            x.userId = u.id;
            x.streetAddress = q.need("streetAddress");
            x.apartmentNo = java.util.Objects.toString(q.s("apartmentNo"), ""); // kept as sent: the app reads it as a string
            x.country = q.need("country");
            x.state = q.need("state");
            x.city = q.need("city");
            x.zipCode = q.s("zipCode");
            x.phoneNumber = q.need("phoneNumber");
            x.preferredName = q.s("preferredName");
            x.saved = q.b("isSavedLocation");
            if (x.saved) for (Shipping other : u.shipping) other.saved = false;
            u.shipping.add(x);
            return o("isCreated", true, "failureReason", "", "shippingInfo", shippingJson(x));
        }).soft();

        r.delete(V4 + "shipping-info/{shippingInfoId}", q -> {
            Shipping x = shipping(q.user, q.p("shippingInfoId"));
            if (x == null) return o("isSuccessful", false, "failureReason", "Address not found", "userShippingDetails", shippingList(q.user));
            q.user.shipping.remove(x);
            return o("isSuccessful", true, "failureReason", "", "userShippingDetails", shippingList(q.user));
        }).soft();

        // ---------------- the user's hubs ----------------
        r.get(V4 + "devices/my", q -> Router.page(s.devicesOf(q.user), q.i("page", 1), q.i("pageSize", 10), d -> deviceJson(s, d))).soft();

        r.put(V4 + "hotspot-hubs/billing-rate/bulk", q -> {
            double rate = q.d("rateInUSDPerGB");
            if (rate <= 0 || rate > 100) throw err(400, "Rate must be above 0 and at most 100 USD per GB");
            List<String> ids = new ArrayList<>();
            if (q.body.has("hubIdsToUpdate") && q.body.get("hubIdsToUpdate").isJsonArray())
                q.body.getAsJsonArray("hubIdsToUpdate").forEach(e -> ids.add(e.getAsString()));
            boolean all = q.b("updateAllHubs");
            int updated = 0;
            for (Device d : s.devicesOf(q.user)) {
                if (all || ids.contains(d.id)) {
                    d.rate = rate;
                    updated++;
                }
            }
            if (all) q.user.billingRate = rate;
            if (updated == 0 && !all) throw err(400, "No hub selected");
            return o("rateInUSDPerGB", rate, "updatedHubs", updated);
        }).soft();

        r.post(V4 + "devices", q -> {
            String mac = q.need("macAddress").toUpperCase(Locale.ROOT);
            for (Device d : s.devices.values()) if (mac.equalsIgnoreCase(d.macAddress)) throw err(409, "A hub with this MAC address exists");
            Device d = s.newDevice(q.user, q.need("name"), mac);
            if (q.d("rate") > 0) d.rate = q.d("rate");
            return deviceJson(s, d);
        }).soft();

        r.put(V4 + "devices/{id}", q -> {
            Device d = ownDevice(s, q, q.p("id"));
            if (q.s("name") != null) d.name = q.s("name");
            if (q.s("macAddress") != null) d.macAddress = q.s("macAddress");
            if (q.d("rate") > 0) d.rate = q.d("rate");
            return deviceJson(s, d);
        }).soft();

        r.delete(V4 + "devices/{id}", q -> {
            Device d = ownDevice(s, q, q.p("id"));
            s.devices.remove(d.id);
            return true;
        }).soft();

        r.get(V4 + "devices/DeviceInfo", q -> {
            Device d = ownDevice(s, q, q.need("deviceId"));
            List<Object> live = new ArrayList<>();
            for (WifiSession x : sessionsOf(s, d)) if (active(s, x)) live.add(sessionJson(s, x));
            User owner = s.users.get(d.ownerId);
            return o("deviceName", d.name, "rate", d.rate, "isActive", s.online(d), "deviceManagerName", owner.name,
                    "deviceManagerEmail", owner.email, "numberOfActiveSessions", live.size(), "liveSessions", live);
        }).soft();

        r.get(V4 + "devices/Sessions", q -> {
            Device d = ownDevice(s, q, q.need("deviceId"));
            List<WifiSession> l = new ArrayList<>();
            for (WifiSession x : sessionsOf(s, d)) if (!q.b("isActive") || active(s, x)) l.add(x);
            return Router.page(l, q.i("page", 1), q.i("pageSize", 10), x -> sessionJson(s, x));
        }).soft();

        r.get(V4 + "businesses/users", q -> Router.no("No business associated with this account")).soft();

        r.get(V4 + "devices/ssid/{ssid}", q -> {
            Device d = s.device(q.p("ssid"));
            return o("id", d.id, "name", d.name, "rate", d.rate, "isActive", s.online(d));
        }).soft();

        r.put("api/v2/Devicelocation/update-device-location", q -> {
            Device d = ownDevice(s, q, q.need("deviceId", "hubId", "id"));
            double lat = q.d("latitude"), lng = q.d("longitude");
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw err(400, "Invalid coordinates");
            d.latitude = lat;
            d.longitude = lng;
            return true;
        });

        // ---------------- Wi-Fi sessions on hubs (billing) ----------------
        r.post(V4 + "sessions", q -> {
            Device d = s.device(q.need("address"));
            User u = q.user;
            if (u.id.equals(d.ownerId)) throw err(400, "You cannot buy data from your own hub");
            double balance = AuthRoutes.usd(s, u);
            if (balance <= 0) throw err(400, "Your balance is too low to start a session");
            WifiSession x = new WifiSession();
            x.id = s.nextSessionId++;
            x.deviceId = d.id;
            x.clientId = u.id;
            x.clientAddress = q.s("clientAddress");
            x.startedAt = x.lastUpdate = s.now();
            s.sessions.put(x.id, x);
            d.lastSeen = x.startedAt;
            return o("id", x.id, "rate", d.rate, "balance", balance, "deviceName", d.name);
        }).soft();

        r.put(V4 + "sessions/{id}/ip", q -> {
            WifiSession x = ownSession(s, q);
            x.ip = q.s("ip");
            return true;
        }).soft();

        // dataUsage is the session's running total in bytes; each billed report charges the new bytes.
        r.put(V4 + "sessions/usage", q -> {
            WifiSession x = null;
            for (WifiSession y : s.sessions.values()) if (y.clientId.equals(q.user.id)) x = y;
            if (x == null) throw err(404, "No session in progress");
            Device d = s.devices.get(x.deviceId);
            long usage = (long) q.d("dataUsage");
            if (usage < x.dataUsage) throw err(400, "Usage cannot go down");
            x.dataUsage = usage;
            x.lastUpdate = s.now();
            d.lastSeen = x.lastUpdate;
            double cost = 0;
            if (q.b("shouldBill") && usage > x.billedBytes) {
                long bytes = usage - x.billedBytes;
                User client = q.user, host = s.users.get(d.ownerId);
                cost = host == null ? 0 : Math.min(State.round(bytes / GB * d.rate), AuthRoutes.usd(s, client));
                if (cost > 0) s.debit(client, s.currency("USD"), cost);
                if (host != null) {
                    s.credit(host, s.currency("USD"), cost);
                    host.sold += bytes;
                    s.mine(d, host, State.round(bytes / GB * State.MINED_WNT_PER_GB));
                }
                client.bought += bytes;
                x.billedBytes = usage;
                x.spent = State.round(x.spent + cost);
            }
            double balance = AuthRoutes.usd(s, q.user);
            JsonObject body = Router.envelope(true, "Successful", o("sessionId", x.id, "dataUsage", usage, "cost", cost,
                    "balance", balance, "rate", d.rate));
            body.addProperty("balance", balance);
            return new Router.Reply(200, body);
        }).soft();

        // a session the client has not rated, quiet for five minutes, waits for a rating
        r.get(V4 + "sessions/rating/pending", q -> {
            List<Object> l = new ArrayList<>();
            for (WifiSession x : s.sessions.values()) {
                if (!x.clientId.equals(q.user.id) || x.rating != null || s.now() - x.lastUpdate < 5 * State.MINUTE) continue;
                Device d = s.devices.get(x.deviceId);
                l.add(o("id", String.valueOf(x.id), "sessionId", String.valueOf(x.id), "clientId", x.clientId,
                        "deviceName", d == null ? "Hub" : d.name, "createdAt", P2pRoutes.iso(x.startedAt),
                        "duration", String.valueOf((x.lastUpdate - x.startedAt) / (60.0 * State.MINUTE)))); // in hours
            }
            return l;
        }).soft();

        r.post(V4 + "sessions/rating", q -> {
            WifiSession x = s.sessions.get(Long.parseLong(q.need("sessionId", "id")));
            if (x == null || !x.clientId.equals(q.user.id)) throw err(404, "Session not found");
            int rating = (int) q.d("rating");
            if (rating < 1 || rating > 5) throw err(400, "Rating must be from 1 to 5");
            x.rating = rating;
            x.comment = q.s("comment");
            Device d = s.devices.get(x.deviceId);
            if (d != null) d.ratings.add(rating);
            return true;
        }).soft();

        r.put(V4 + "sessions/tip", q -> {
            Device d = s.device(q.need("address"));
            User host = s.users.get(d.ownerId);
            if (host == null || host == q.user) throw err(400, "This hub cannot receive tips");
            double amount = q.d("amount");
            s.debit(q.user, s.currency("USD"), amount);
            s.credit(host, s.currency("USD"), amount);
            JsonObject detail = o("senderName", q.user.name, "recipientName", host.name, "amount", amount, "currency", "USD");
            State.Tx t = s.record(q.user, "Transfer", "Internal", false, amount, s.currency("USD"), 0, "CONFIRMED", null, "Tip to " + d.name, detail);
            s.record(host, "Transfer", "Internal", true, amount, s.currency("USD"), 0, "CONFIRMED", t.reference, "Tip on " + d.name, detail);
            return null;
        }).soft();

        // ---------------- explorer ----------------
        // the signed-in user's own hubs ("My NFT Devices")
        r.get(EXPLORER + "devices", q -> {
            List<Device> mine = s.devicesOf(q.user);
            return Router.page(mine, 1, Math.max(1, mine.size()), d -> explorerJson(s, d, false));
        });

        r.get(EXPLORER + "devices/{id}", q -> explorerJson(s, s.device(q.p("id")), true));
        r.get(EXPLORER + "devices/address/{address}", q -> explorerJson(s, s.device(q.p("address")), true));
        r.get(EXPLORER + "devices/{id}/statistics", q -> statistics(s, s.device(q.p("id")), q.i("page", 0), q.i("size", 7)));
        r.get(EXPLORER + "devices/address/{address}/statistics", q ->
                statistics(s, s.device(q.p("address")), q.i("page", 0), q.i("size", 7)));

        r.get(EXPLORER + "devices/{deviceId}/transactions", q -> {
            Device d = s.device(q.p("deviceId"));
            return Router.page(sessionsOf(s, d), 1, Math.max(1, sessionsOf(s, d).size()), x -> explorerSession(s, x));
        });

        r.get(EXPLORER + "transactions", q -> {
            List<WifiSession> all = new ArrayList<>(s.sessions.values());
            java.util.Collections.reverse(all);
            return Router.page(all, q.i("page", 1), 10, x -> explorerSession(s, x));
        });

        // page = a window in hours, size = a window in days (the app sends 24/0 or 0/7, 0/30, 0/36500)
        r.get(EXPLORER + "overview/{walletAddress}", q -> {
            User u = q.user;
            long t = s.now(), window = q.i("page", 0) > 0 ? q.i("page", 0) * 3_600_000L : Math.max(1, q.i("size", 7)) * DAY;
            List<Device> mine = s.devicesOf(u);
            List<double[]> events = new ArrayList<>();
            int connections = 0, before = 0;
            for (Device d : mine) {
                events.addAll(d.earned);
                for (WifiSession x : sessionsOf(s, d)) {
                    if (x.startedAt >= t - window) connections++;
                    else if (x.startedAt >= t - 2 * window) before++;
                }
            }
            JsonObject earning = earnings(s, events, t, window, u.createdAt);
            double wnt = u.unclaimedMining;
            return o("balance", o("wntBalance", wnt, "dollarValue", wnt * s.wnt().usd),
                    "earning", earning, "connections", connections, "deviceCount", mine.size(),
                    "connectionPercentageChange", before == 0 ? 0.0 : (connections - before) * 100.0 / before);
        });

        r.post(EXPLORER + "rewards/claim", q -> {
            User u = q.user;
            double amount = u.unclaimedMining;
            if (amount <= 0) throw err(400, "There are no rewards to claim");
            u.unclaimedMining = 0;
            s.credit(u, s.wnt(), amount);
            s.record(u, "MiningRewardClaim", "Internal", true, amount, s.wnt(), 0, "CONFIRMED", null, "Mining rewards",
                    o("amount", amount, "currency", "WNT", "walletAddress", s.depositAddress(u, s.wnt())));
            return Router.ok(o("amount", amount, "currency", "WNT"), "Claimed " + amount + " WNT");
        });
    }

    static String image(HubForSale h, int i) { return "https://assets.hotspot.example/hubs/" + h.id + (i == 0 ? "" : "-" + i) + ".png"; }

    static JsonObject hubJson(State s, HubForSale h) {
        double wnt = s.wnt().usd;
        return o("id", h.id, "name", h.name, "displayName", h.displayName, "features", h.features,
                "imageUrl", image(h, 0), "imageUrl1", image(h, 1), "imageUrl2", image(h, 2), "imageUrl3", image(h, 3),
                "isDiscountOn", h.discountOn, "paymentCurrency", "WNT", "priceInUSD", h.priceUsd, "price", h.priceUsd / wnt,
                "discountedPriceUSD", h.unitUsd(), "discountedPrice", h.unitUsd() / wnt);
    }

    static Shipping shipping(User u, String id) {
        if (id == null) return null;
        for (Shipping x : u.shipping) if (x.id.equals(id)) return x;
        return null;
    }

    static JsonObject shippingJson(Shipping x) {
        return x == null ? null : o("id", x.id, "userId", x.userId, "streetAddress", x.streetAddress, "apartmentNo", x.apartmentNo,
                "country", x.country, "state", x.state, "city", x.city, "zipCode", x.zipCode, "phoneNumber", x.phoneNumber,
                "preferredName", x.preferredName, "isSavedLocation", x.saved);
    }

    static JsonObject shippingList(User u) {
        List<Object> l = new ArrayList<>();
        for (Shipping x : u.shipping) l.add(shippingJson(x));
        return o("availableSlots", State.SHIPPING_SLOTS - u.shipping.size(), "shippingInfo", l);
    }

    static Device ownDevice(State s, Router.Req q, String id) {
        Device d = s.device(id);
        if (!q.user.id.equals(d.ownerId)) throw err(403, "This hub is not yours");
        return d;
    }

    static WifiSession ownSession(State s, Router.Req q) {
        WifiSession x = s.sessions.get(Long.parseLong(q.p("id")));
        if (x == null || !x.clientId.equals(q.user.id)) throw err(404, "Session not found");
        return x;
    }

    static List<WifiSession> sessionsOf(State s, Device d) {
        List<WifiSession> l = new ArrayList<>();
        for (WifiSession x : s.sessions.values()) if (x.deviceId.equals(d.id)) l.add(0, x);
        return l;
    }

    static boolean active(State s, WifiSession x) { return s.now() - x.lastUpdate < 10 * State.MINUTE; }

    static JsonObject deviceJson(State s, Device d) {
        User owner = s.users.get(d.ownerId);
        int live = 0;
        double sold = 0;
        for (WifiSession x : sessionsOf(s, d)) {
            if (active(s, x)) live++;
            sold += x.billedBytes;
        }
        return o("id", d.id, "tokenId", d.tokenId, "name", d.name, "macAddress", d.macAddress, "rate", d.rate,
                "status", s.online(d) ? "Online" : "Offline", "isActive", s.online(d), "sold", sold,
                "totalActiveSessions", live, "deviceMode", "Hotspot", "latitude", d.latitude, "longitude", d.longitude,
                "connectionId", d.ownerId, "agentId", "", "manager", owner == null ? "" : owner.name,
                "managerName", owner == null ? "" : owner.name,
                "user", owner == null ? null : o("id", owner.id, "name", owner.name, "email", owner.email,
                        "balance", AuthRoutes.usd(s, owner), "rate", owner.billingRate, "verificationStatus", owner.verification));
    }

    static JsonObject sessionJson(State s, WifiSession x) {
        Device d = s.devices.get(x.deviceId);
        User client = s.users.get(x.clientId), owner = d == null ? null : s.users.get(d.ownerId);
        return o("id", x.id, "deviceName", d == null ? "" : d.name, "clientEmail", client == null ? "" : client.email,
                "clientMacAddress", x.clientAddress, "deviceManagerName", owner == null ? "" : owner.name,
                "deviceManagerEmail", owner == null ? "" : owner.email,
                "sessionDurationInMinutes", (x.lastUpdate - x.startedAt) / State.MINUTE, "amountSpentByClient", x.spent,
                "amountReceivedByHost", x.spent, "dataUsedInBytes", x.dataUsage, "sessionStartDateTimestamp", x.startedAt);
    }

    static JsonObject location(Device d) {
        return o("country", d.country, "state", d.state, "city", d.city, "address", d.address,
                "flagIconSmall", null, "flagIconLarge", null);
    }

    static JsonObject explorerJson(State s, Device d, boolean details) {
        User owner = s.users.get(d.ownerId);
        boolean live = false;
        long minutes = 0;
        List<WifiSession> sessions = sessionsOf(s, d);
        for (WifiSession x : sessions) {
            live |= active(s, x);
            minutes += (x.lastUpdate - x.startedAt) / State.MINUTE;
        }
        JsonObject j = o("id", d.id, "deviceId", d.deviceId, "tokenId", d.tokenId, "deviceName", d.name,
                "walletAddress", owner == null ? null : s.depositAddress(owner, s.wnt()),
                "imageUri", "https://assets.hotspot.example/nft/" + d.tokenId + ".png",
                "tokenUri", "https://assets.hotspot.example/nft/" + d.tokenId + ".json",
                "nftMetaData", o("name", d.name, "tokenId", d.tokenId, "mac", d.macAddress).toString(),
                "isp", d.isp, "connectionSpeed", d.connectionSpeed, "blockHeight", 1_000_000 + d.tokenId,
                "blockTimeStamp", (int) (d.createdAt / 1000), "isSynced", d.latitude != null,
                "location", location(d), "position", o("latitude", d.latitude == null ? 0.0 : d.latitude,
                        "longitude", d.longitude == null ? 0.0 : d.longitude));
        if (details) j.add("sessionResponse", o("hasActiveSession", live, "duration", minutes, "numberOfSessions", sessions.size()));
        else j.add("simulatedSessionResponse", o("hasActiveSession", live, "secondsLeft", 0));
        return j;
    }

    static JsonObject statistics(State s, Device d, int hours, int days) {
        long t = s.now(), window = hours > 0 ? hours * 3_600_000L : Math.max(1, days) * DAY;
        int connections = 0, before = 0, sum = 0;
        for (WifiSession x : sessionsOf(s, d)) {
            if (x.startedAt >= t - window) connections++;
            else if (x.startedAt >= t - 2 * window) before++;
        }
        for (int r : d.ratings) sum += r;
        return o("deviceName", d.name, "city", d.city, "country", d.country, "isp", d.isp, "connectionSpeed", d.connectionSpeed,
                "flagIconUrl", null, "isActive", s.online(d), "connections", connections,
                "connectionsChangePercentage", before == 0 ? 0.0 : (connections - before) * 100.0 / before,
                "rating", d.ratings.isEmpty() ? 0 : Math.round((float) sum / d.ratings.size()),
                "earnings", earnings(s, d.earned, t, window, d.createdAt), "graph", List.of());
    }

    /** Mined WNT inside the window, with chart points per hour, day or year. */
    static JsonObject earnings(State s, List<double[]> events, long t, long window, long since) {
        long bucket = window <= DAY ? 3_600_000L : window <= 31 * DAY ? DAY : 365 * DAY;
        long start = bucket == 365 * DAY ? Math.max(t - window, since - bucket) : t - window;
        int n = (int) Math.max(1, Math.min(400, (t - start + bucket - 1) / bucket));
        double[] sums = new double[n];
        double total = 0;
        for (double[] e : events) {
            if (e[0] < t - window) continue;
            total += e[1];
            int i = (int) ((t - (long) e[0]) / bucket);
            if (i < n) sums[n - 1 - i] += e[1];
        }
        List<Object> points = new ArrayList<>();
        for (int i = 0; i < n; i++) points.add(o("date", t - (long) (n - 1 - i) * bucket, "amount", State.round(sums[i])));
        return o("totalEarnings", State.round(total), "totalEarningsUsd", State.round(total * s.wnt().usd), "earningChartPoints", points);
    }

    static JsonObject explorerSession(State s, WifiSession x) {
        Device d = s.devices.get(x.deviceId);
        return o("transactionId", "0x" + State.sha256("session:" + x.id), "deviceName", d == null ? "" : d.name,
                "sessionTimeStamp", x.startedAt, "dataUsage", (int) Math.min(Integer.MAX_VALUE, x.dataUsage),
                "hostMacHash", d == null ? null : State.sha256(d.macAddress).substring(0, 16),
                "clientMacHash", x.clientAddress == null ? null : State.sha256(x.clientAddress).substring(0, 16),
                "deviceLocation", d == null || d.address == null ? null : location(d));
    }
}
