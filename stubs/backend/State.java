// Stand-in for the app's backend: the in-memory state it keeps, the seed data and the shared rules.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.Router.o;

final class State {
    static final long MINUTE = 60_000L, DAY = 86_400_000L, YEAR = 365 * DAY;
    static final double GB = 1024d * 1024 * 1024;

    // =====================================================================================
    // Seed: the only preset data (currencies and their USD prices, fees, plans, hubs for
    // sale, banners, FAQ, banks, the P2P liquidity provider). Everything else starts empty.
    // =====================================================================================
    static final class Currency {
        final int id;
        final String code, name, network;
        final boolean fiat;
        double usd; // price of one unit in USD

        Currency(int id, String code, String name, boolean fiat, double usd, String network) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.fiat = fiat;
            this.usd = usd;
            this.network = network;
        }

        String png() { return "https://assets.hotspot.example/currencies/" + code.toLowerCase(Locale.ROOT) + ".png"; }
        String svg() { return "https://assets.hotspot.example/currencies/" + code.toLowerCase(Locale.ROOT) + ".svg"; }
    }

    final List<Currency> currencies = List.of(
            new Currency(5, "WNT", "Teldabex Network Token", false, 0.05, "Polygon"),
            new Currency(2, "USDT", "Tether", false, 1.0, "BEP20"),
            new Currency(3, "BUSD", "Binance USD", false, 1.0, "BEP20"),
            new Currency(4, "USD", "US Dollars", true, 1.0, null),
            new Currency(1, "NGN", "Nigerian Naira", true, 1.0 / 1500, null));
    static final String[] P2P_CRYPTO = {"WNT", "USDT"};
    static final Map<String, String> COUNTRY_CURRENCY = Map.of(
            "nigeria", "NGN", "america", "USD", "united states", "USD", "usa", "USD");

    /** Network fee per withdrawn crypto unit (flat, in the withdrawn currency). */
    static final Map<String, Double> NETWORK_FEE = Map.of("WNT", 5.0, "USDT", 1.0, "BUSD", 1.0);
    static final double TRANSFER_FEE_RATE = 0.005, P2P_FEE_RATE = 0.01;
    static final long P2P_ORDER_TTL = 30 * MINUTE, PROVIDER_SETTLE_MS = 5_000L;
    static final double P2P_MINIMUM_USD = 5.0;

    /** Staking: APR per LockDuration code (1 no lock, 2 three, 3 six, 4 nine, 5 twelve months). */
    static final double[] STAKE_APR = {0, 0.05, 0.08, 0.12, 0.15, 0.20};
    static final int[] STAKE_MONTHS = {0, 0, 3, 6, 9, 12};
    static final double FORCE_UNLOCK_PENALTY = 0.02;

    /** Reward booster APR per LockPeriod name. */
    static final Map<String, Double> BOOSTER_APR = new LinkedHashMap<>(Map.of(
            "ThreeMonths", 0.10, "SixMonths", 0.15, "TwelveMonths", 0.25));
    static final Map<String, Integer> BOOSTER_MONTHS = Map.of("ThreeMonths", 3, "SixMonths", 6, "TwelveMonths", 12);

    static final double MINED_WNT_PER_GB = 20.0, DEFAULT_RATE_USD_PER_GB = 1.0;
    static final int SHIPPING_SLOTS = 3;
    /** The app's own version code, which VersionChecker compares the latest one with. */
    static final int APP_VERSION_CODE = 85;
    static final double REFERRAL_HUB_DISCOUNT = 0.05, REFERRAL_BONUS_USD = 1.0;
    static final double WNT_TOTAL_SUPPLY = 1_000_000_000d;

    static final class HubForSale {
        final String id, name, displayName;
        final double priceUsd, discountedUsd;
        final boolean discountOn;
        final List<String> features;

        HubForSale(String id, String name, String displayName, double priceUsd, double discountedUsd, List<String> features) {
            this.id = id;
            this.name = name;
            this.displayName = displayName;
            this.priceUsd = priceUsd;
            this.discountedUsd = discountedUsd;
            this.discountOn = discountedUsd > 0 && discountedUsd < priceUsd;
            this.features = features;
        }

        double unitUsd() { return discountOn ? discountedUsd : priceUsd; }
    }

    final List<HubForSale> hubsForSale = List.of(
            new HubForSale("hub-lite", "HUB_LITE", "Hotspot Hub Lite", 60, 0,
                    List.of("Up to 15 users", "30 m indoor range", "Mines WNT on shared data")),
            new HubForSale("hub-pro", "HUB_PRO", "Hotspot Hub Pro", 150, 120,
                    List.of("Up to 50 users", "80 m range", "Dual band", "Mines WNT on shared data")),
            new HubForSale("hub-max", "HUB_MAX", "Hotspot Hub Max", 320, 0,
                    List.of("Up to 120 users", "Outdoor casing", "150 m range", "Mines WNT on shared data")));

    static final class Banner {
        final String category, type, pageType, title, text, url;

        Banner(String category, String type, String pageType, String title, String text, String url) {
            this.category = category;
            this.type = type;
            this.pageType = pageType;
            this.title = title;
            this.text = text;
            this.url = url;
        }
    }

    /** Banners; whether each shows is worked out from the user's state in MiscRoutes. */
    final List<Banner> banners = List.of(
            new Banner("WriteUp", "RedirectToUrl", "VerifyAccount", "Verify your account",
                    "Submit an ID and a selfie to lift your limits.", null),
            new Banner("WriteUp", "RedirectToUrl", "SetBillingRate", "Set your billing rate",
                    "Choose what users pay per GB on your hubs.", null),
            new Banner("WriteUp", "RedirectToUrl", "FundWallet", "Fund your wallet",
                    "Add funds to buy data and hubs.", null),
            new Banner("Image", "RedirectToLink", "FundWallet", "Hotspot hubs", null,
                    "https://hotspot.example/hubs"),
            new Banner("WriteUp", "RedirectToLink", null, "Read how hubs earn",
                    "Hosts earn on every GB their hub shares.", "https://hotspot.example/learn"));

    static final String[][] FAQ = {
            {"faq-1", "What is the reward booster?", "It locks your mining rewards for a period and pays interest on them at the plan's APR."},
            {"faq-2", "Which lock periods are there?", "Three, six and twelve months; longer locks earn a higher APR."},
            {"faq-3", "What happens when I opt out early?", "Your locked rewards go back to your unclaimed rewards and the interest earned so far is lost."},
            {"faq-4", "When do I get paid?", "At the end of the lock the rewards and the interest are credited to your WNT wallet."},
    };

    static final String[][] BANKS = {
            {"1", "Access Bank", "044"}, {"2", "Guaranty Trust Bank", "058"}, {"3", "First Bank of Nigeria", "011"},
            {"4", "Zenith Bank", "057"}, {"5", "United Bank for Africa", "033"}};

    /** The one liquidity provider that takes the other side of P2P orders. */
    static final Map<String, String> PROVIDER = Map.of(
            "firstName", "Tunde", "lastName", "Bello", "email", "desk@liquidity.example",
            "phone", "+2348000000001", "bank", "Access Bank", "accountNumber", "0123456789",
            "accountName", "LIQUIDITY DESK LTD");

    // =====================================================================================
    // Live state
    // =====================================================================================
    final SecureRandom random = new SecureRandom();
    private final byte[] jwtKey = new byte[32];
    final String xendBridgePublicKey;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(); // jwt -> user id
    final Map<String, Otp> otps = new HashMap<>(); // email|purpose -> otp
    final Map<String, String> lastOtp = new HashMap<>(); // email -> last code sent
    final Set<String> verifiedEmails = new HashSet<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<Long, WifiSession> sessions = new LinkedHashMap<>();
    final Map<String, Offer> offers = new LinkedHashMap<>();
    final List<JsonObject> logs = new ArrayList<>();
    int nextTokenId = 1;
    long nextSessionId = 1;

    State() {
        random.nextBytes(jwtKey);
        xendBridgePublicKey = hex(16);
    }

    static final class User {
        String id, email, name, pinSalt, pinHash, refCode, referrerId, macAddress, ip, location, pushKey;
        String verification = "UNVERIFIED", defaultCurrency = "USD";
        long createdAt, sold, bought;
        boolean emailVerified;
        double billingRate = DEFAULT_RATE_USD_PER_GB, unclaimedMining;
        final Map<Integer, Double> balances = new LinkedHashMap<>();
        final List<Tx> txs = new ArrayList<>(); // newest first
        final List<JsonObject> bankAccounts = new ArrayList<>();
        final List<Shipping> shipping = new ArrayList<>();
        final List<Purchase> purchases = new ArrayList<>();
        final List<BoosterPlan> plans = new ArrayList<>();
        Stake stake;
        JsonObject kyc;
    }

    static final class Tx {
        String id, category, channel, entry, currency, status, reference, description, hash;
        double amount, fee;
        long time;
        JsonObject detail; // the category's detail object for transaction-history/details
    }

    static final class Otp {
        final String code, purpose;
        final long expires;

        Otp(String code, String purpose, long expires) {
            this.code = code;
            this.purpose = purpose;
            this.expires = expires;
        }
    }

    static final class Order {
        String id, reference, type, userId, status, phone, bankRecordId, disputeReference, disputeStatus;
        Currency pay, receive;
        double payAmount, receiveAmount, fee, rate;
        long createdAt, expiresAt, fundedProviderAt, fundedCustomerAt, completedAt;
        final List<JsonObject> chat = new ArrayList<>();
    }

    static final class Device {
        String id, deviceId, ownerId, name, macAddress, status = "Offline", city, state, country, address, isp,
                connectionSpeed, purchaseReference;
        int tokenId;
        double rate;
        Double latitude, longitude;
        long createdAt, lastSeen;
        final List<Integer> ratings = new ArrayList<>();
        final List<double[]> earned = new ArrayList<>(); // {timestamp, WNT mined}
    }

    static final class WifiSession {
        long id, startedAt, lastUpdate;
        String deviceId, clientId, clientAddress, ip, comment;
        long dataUsage, billedBytes;
        double spent;
        Integer rating;
    }

    static final class Stake {
        double deposit, reward;
        int lockCode;
        long stakedAt, lockEnds, accruedTo;
    }

    static final class BoosterPlan {
        String id, lockPeriod, status = "Active", boosterStatus;
        int months;
        double apr, locked;
        long startedAt, endsAt, closedAt;
    }

    static final class Shipping {
        String id, userId, streetAddress, apartmentNo, country, state, zipCode, city, phoneNumber, preferredName;
        boolean saved;
    }

    static final class Purchase {
        String reference, hubId, displayName, currency, status, imageUrl;
        int quantity;
        double price, priceUsd, total;
        long purchasedAt;
        Shipping shipping;
    }

    static final class Offer {
        String id, userId, referredUserId, type, jwt;
        double amount;
        boolean completed;
    }

    // =====================================================================================
    // Shared rules
    // =====================================================================================
    static double round(double x) {
        if (Double.isNaN(x) || Double.isInfinite(x)) return 0;
        return new BigDecimal(x).setScale(8, RoundingMode.HALF_UP).doubleValue();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String uuid() { return UUID.randomUUID().toString(); }

    static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Router.ApiError err(int status, String message) { return new Router.ApiError(status, message); }

    long now() { return System.currentTimeMillis(); }

    // ---- currencies ----
    Currency currency(int id) {
        for (Currency c : currencies) if (c.id == id) return c;
        throw err(404, "Currency not found");
    }

    Currency currency(String code) {
        for (Currency c : currencies) if (c.code.equalsIgnoreCase(code)) return c;
        throw err(404, "Currency " + code + " is not supported");
    }

    Currency wnt() { return currency("WNT"); }

    /** Units of `in` that one unit of `out` buys. */
    double rate(Currency out, Currency in) { return out.usd / in.usd; }

    JsonObject currencyJson(Currency c) {
        return o("id", c.id, "code", c.code, "name", c.name, "isFiat", c.fiat, "rate", c.usd,
                "iconPng", c.png(), "iconSvg", c.svg());
    }

    // ---- users, PINs, sessions ----
    User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    User userByRefCode(String code) {
        if (code == null) return null;
        for (User u : users.values()) if (u.refCode.equalsIgnoreCase(code.trim())) return u;
        return null;
    }

    User user(String id) {
        User u = users.get(id);
        if (u == null) throw err(404, "User not found");
        return u;
    }

    void setPin(User u, String pin) {
        if (pin == null || !pin.matches("\\d{4}")) throw err(400, "PIN must be 4 digits");
        u.pinSalt = hex(8);
        u.pinHash = sha256(u.pinSalt + pin);
    }

    boolean pinMatches(User u, String pin) { return pin != null && u.pinHash != null && sha256(u.pinSalt + pin).equals(u.pinHash); }

    void requirePin(User u, String pin) {
        if (!pinMatches(u, pin)) throw err(400, "Invalid PIN");
    }

    /**
     * A signed HS256 token naming the user; it expires after the seconds that the system property
     * "backend.token.lifetime.seconds" gives (a day when unset), or when the account is deleted.
     */
    String issueJwt(User u) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        long iat = now() / 1000, exp = iat + Long.getLong("backend.token.lifetime.seconds", DAY / 1000);
        String payload = b64.encodeToString(o("sub", u.id, "email", u.email, "iat", iat, "exp", exp, "jti", hex(6))
                .toString().getBytes(StandardCharsets.UTF_8));
        String jwt = header + "." + payload + "." + b64.encodeToString(hmac(header + "." + payload));
        tokens.put(jwt, u.id);
        return jwt;
    }

    User userForJwt(String jwt) {
        if (jwt == null) return null;
        int dot = jwt.lastIndexOf('.');
        if (dot < 0) return null;
        String sig = Base64.getUrlEncoder().withoutPadding().encodeToString(hmac(jwt.substring(0, dot)));
        if (!sig.equals(jwt.substring(dot + 1))) return null;
        String claims = new String(Base64.getUrlDecoder().decode(jwt.substring(jwt.indexOf('.') + 1, dot)), StandardCharsets.UTF_8);
        if (JsonParser.parseString(claims).getAsJsonObject().get("exp").getAsLong() * 1000 <= now()) return null;
        String id = tokens.get(jwt);
        return id == null ? null : users.get(id);
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    User createUser(String email, String name, String pin, String macAddress, User referrer) {
        User u = new User();
        u.id = uuid();
        u.email = email.trim().toLowerCase(Locale.ROOT);
        u.name = name == null || name.trim().isEmpty() ? u.email.substring(0, u.email.indexOf('@')) : name.trim();
        setPin(u, pin);
        String code;
        do code = hex(3).toUpperCase(Locale.ROOT); while (userByRefCode(code) != null);
        u.refCode = code;
        u.referrerId = referrer == null ? null : referrer.id;
        u.macAddress = macAddress;
        u.createdAt = now();
        for (Currency c : currencies) u.balances.put(c.id, 0.0);
        users.put(u.id, u);
        if (referrer != null) {
            Offer offer = new Offer();
            offer.id = uuid();
            offer.userId = referrer.id;
            offer.referredUserId = u.id;
            offer.type = "earn";
            offer.jwt = hex(12);
            offer.amount = REFERRAL_BONUS_USD;
            offers.put(offer.id, offer);
        }
        return u;
    }

    void deleteUser(User u) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id.equals(u.id));
        for (Device d : devices.values()) if (u.id.equals(d.ownerId)) d.ownerId = null;
    }

    // ---- OTPs ----
    String issueOtp(String email, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        String key = email.toLowerCase(Locale.ROOT);
        otps.put(key + "|" + purpose, new Otp(code, purpose, now() + 10 * MINUTE));
        lastOtp.put(key, code);
        return code;
    }

    /** Checks and, when right, uses up the OTP. */
    boolean useOtp(String email, String purpose, String code) {
        String key = email.toLowerCase(Locale.ROOT) + "|" + purpose;
        Otp otp = otps.get(key);
        if (otp == null || otp.expires < now() || code == null || !otp.code.equals(code.trim())) return false;
        otps.remove(key);
        return true;
    }

    void requireOtp(User u, String code) {
        if (!useOtp(u.email, "tx", code)) throw err(400, "Invalid or expired OTP");
    }

    // ---- balances and history ----
    double balance(User u, Currency c) { return u.balances.getOrDefault(c.id, 0.0); }

    void credit(User u, Currency c, double amount) { u.balances.put(c.id, round(balance(u, c) + amount)); }

    void debit(User u, Currency c, double amount) {
        if (amount <= 0) throw err(400, "Amount must be greater than zero");
        if (balance(u, c) + 1e-9 < amount) throw err(400, "Insufficient " + c.code + " balance");
        u.balances.put(c.id, round(balance(u, c) - amount));
    }

    double usdWorth(User u) {
        double sum = 0;
        for (Currency c : currencies) sum += balance(u, c) * c.usd;
        return round(sum);
    }

    Tx record(User u, String category, String channel, boolean credit, double amount, Currency c, double fee,
              String status, String reference, String description, JsonObject detail) {
        Tx t = new Tx();
        t.id = uuid();
        t.category = category;
        t.channel = channel;
        t.entry = credit ? "Credit" : "Debit";
        t.amount = round(amount);
        t.currency = c.code;
        t.fee = round(fee);
        t.status = status;
        t.reference = reference == null ? "TX-" + hex(5).toUpperCase(Locale.ROOT) : reference;
        t.description = description;
        t.time = now();
        t.detail = detail;
        if ("Withdrawal".equals(category) || "Funding".equals(category)) t.hash = "0x" + hex(32);
        u.txs.add(0, t);
        return t;
    }

    /**
     * Fee by transaction category and channel: a flat network fee for crypto withdrawals (whatever
     * channel is named), a share of the amount for transfers and P2P/swap trades.
     */
    double fee(String category, String channel, Currency c, double amount) {
        if (amount < 0) throw err(400, "Amount must not be negative");
        if ("Withdrawal".equals(category)) {
            if (c == null) throw err(404, "Currency not found");
            return NETWORK_FEE.getOrDefault(c.code, 0.0);
        }
        if ("Transfer".equals(category) || "Internal".equals(channel)) return round(amount * TRANSFER_FEE_RATE);
        if ("WithdrawalP2P".equals(category) || "FundingP2P".equals(category) || "XendBridge".equals(channel))
            return round(amount * P2P_FEE_RATE);
        return 0;
    }

    /** A user's deposit address for a crypto currency (the same one every time). */
    String depositAddress(User u, Currency c) { return "0x" + sha256(u.id + "|" + c.code).substring(0, 40); }

    User ownerOfAddress(String address) {
        if (address == null) return null;
        for (User u : users.values())
            for (Currency c : currencies)
                if (!c.fiat && depositAddress(u, c).equalsIgnoreCase(address.trim())) return u;
        return null;
    }

    // ---- mining rewards (earned by hosts from billed data) ----
    void mine(Device d, User host, double wnt) {
        if (wnt <= 0) return;
        d.earned.add(new double[]{now(), wnt});
        BoosterPlan active = activePlan(host);
        if (active != null) active.locked = round(active.locked + wnt);
        else host.unclaimedMining = round(host.unclaimedMining + wnt);
    }

    BoosterPlan activePlan(User u) {
        for (BoosterPlan p : u.plans) if ("Active".equals(p.status)) return p;
        return null;
    }

    /** Interest a plan has earned by time t. */
    static double planInterest(BoosterPlan p, long t) {
        long until = Math.min(t, p.endsAt);
        return round(p.locked * p.apr * Math.max(0, until - p.startedAt) / YEAR);
    }

    // ---- staking ----
    /** Adds the reward earned since the last accrual. */
    void accrue(Stake s) {
        long t = now();
        s.reward = round(s.reward + s.deposit * STAKE_APR[s.lockCode] * Math.max(0, t - s.accruedTo) / YEAR);
        s.accruedTo = t;
    }

    /**
     * Moves time-driven state forward: P2P orders the provider settles or that expire, and
     * booster plans whose lock has ended. Called before every request.
     */
    void tick() {
        long t = now();
        for (Order ord : orders.values()) {
            User u = users.get(ord.userId);
            if (u == null || ord.disputeReference != null) continue; // a disputed order waits for its resolution
            if ("Acknowledged".equals(ord.status) && t > ord.expiresAt) {
                ord.status = "Expired";
                ord.completedAt = t;
            } else if ("FundedProvider".equals(ord.status) && t - ord.fundedProviderAt >= PROVIDER_SETTLE_MS) {
                // Buy: the provider saw the fiat and releases the crypto.
                credit(u, ord.receive, ord.receiveAmount);
                record(u, "FundingP2P", "XendBridge", true, ord.receiveAmount, ord.receive, ord.fee, "CONFIRMED",
                        ord.reference, "P2P buy of " + ord.receive.code, p2pDetail(ord));
                ord.status = "Completed";
                ord.fundedCustomerAt = ord.completedAt = t;
            } else if ("FundReceivedFromUser".equals(ord.status) && t - ord.createdAt >= PROVIDER_SETTLE_MS) {
                // Sell: the provider pays the fiat out to the user's bank account; swap: it sends the crypto.
                if ("Swap".equals(ord.type)) {
                    credit(u, ord.receive, ord.receiveAmount);
                    record(u, "FundingP2P", "XendBridge", true, ord.receiveAmount, ord.receive, 0, "CONFIRMED",
                            ord.reference, "Swap " + ord.pay.code + " to " + ord.receive.code, p2pDetail(ord));
                }
                ord.status = "Completed";
                ord.fundedCustomerAt = ord.completedAt = t;
                for (Tx x : u.txs) if (ord.reference.equals(x.reference)) x.status = "CONFIRMED";
            }
        }
        for (User u : users.values()) {
            for (BoosterPlan p : u.plans) {
                if ("Active".equals(p.status) && t >= p.endsAt) {
                    double payout = round(p.locked + planInterest(p, p.endsAt));
                    p.status = "Completed";
                    p.closedAt = t;
                    credit(u, wnt(), payout);
                    record(u, "RewardBoosterClaim", "Internal", true, payout, wnt(), 0, "CONFIRMED", null,
                            "Reward booster payout", o("duration", p.months + " Months", "amount", payout,
                                    "walletAddress", depositAddress(u, wnt())));
                }
            }
        }
    }

    JsonObject p2pDetail(Order ord) {
        return o("liquidityProvider", PROVIDER.get("firstName") + " " + PROVIDER.get("lastName"),
                "buyAmount", ord.receiveAmount, "buyCurrency", ord.receive.code,
                "sellAmount", ord.payAmount, "sellCurrency", ord.pay.code);
    }

    // ---- devices ----
    Device device(String idOrToken) {
        Device d = devices.get(idOrToken);
        if (d != null) return d;
        for (Device x : devices.values())
            if (String.valueOf(x.tokenId).equals(idOrToken) || idOrToken.equalsIgnoreCase(x.deviceId)
                    || idOrToken.equalsIgnoreCase(x.macAddress)) return x;
        throw err(404, "Device not found");
    }

    Device newDevice(User owner, String name, String mac) {
        Device d = new Device();
        d.id = uuid();
        d.tokenId = nextTokenId++;
        d.ownerId = owner.id;
        d.name = name;
        d.macAddress = mac != null ? mac : randomMac();
        d.deviceId = d.macAddress.replace(":", "").toLowerCase(Locale.ROOT);
        d.rate = owner.billingRate;
        d.createdAt = now();
        devices.put(d.id, d);
        return d;
    }

    String randomMac() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 6; i++) s.append(i == 0 ? "" : ":").append(String.format("%02X", random.nextInt(256) & (i == 0 ? 0xFE : 0xFF)));
        return s.toString();
    }

    /** A hub is online while a session on it reported usage in the last ten minutes. */
    boolean online(Device d) { return now() - d.lastSeen < 10 * MINUTE; }

    List<Device> devicesOf(User u) {
        List<Device> l = new ArrayList<>();
        for (Device d : devices.values()) if (u.id.equals(d.ownerId)) l.add(d);
        return l;
    }
}
