// Stand-in for the app's backend: P2P buy/sell orders against the liquidity provider, swaps and disputes.
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.State.Currency;
import backend.State.Order;
import backend.State.User;

import static backend.Router.o;
import static backend.State.PROVIDER;
import static backend.State.err;

final class P2pRoutes {
    static final String V4 = AuthRoutes.V4;

    static void register(Router r, State s) {
        r.get(V4 + "p2p-orders/supported-currencies/{orderType}", q -> {
            String type = orderType(q.p("orderType"));
            List<Object> l = new ArrayList<>();
            for (Currency c : s.currencies)
                if (!type.equals("Swap") ? c.code.equals("NGN") // buy and sell: the fiat paid in or out
                        : !c.fiat && (type.equals("Swap") || List.of(State.P2P_CRYPTO).contains(c.code))) l.add(s.currencyJson(c));
            return o("currencies", l);
        });

        // rate = units of the inbound currency one unit of the outbound currency buys; a fiat pair
        // is quoted as fiat per unit of crypto whichever way it is asked (the sell screen asks fiat first)
        r.get(V4 + "p2p-orders/rate/outbound-currency/{outBoundCurrencyId}/inbound-currency/{inboundCurrencyId}", q -> {
            Currency out = s.currency(q.pathInt("outBoundCurrencyId")), in = s.currency(q.pathInt("inboundCurrencyId"));
            if (out.fiat && !in.fiat) return o("rate", s.rate(in, out), "currency", out.code, "outboundCurrency", in.code);
            return o("rate", s.rate(out, in), "currency", in.code, "outboundCurrency", out.code);
        });

        r.get(V4 + "p2p-orders/otp/currency/{currencyId}/channel/{channel}", q -> {
            JsonObject sent = WalletRoutes.sendTxOtp(s, q.user, q.pathInt("currencyId"));
            JsonObject body = Router.envelope(true, "OTP sent to " + q.user.email, sent);
            body.addProperty("isSuccessful", true);
            return new Router.Reply(200, body);
        });

        r.post(V4 + "p2p-orders/{orderType}/user/{userId}", q -> {
            User u = WalletRoutes.self(q);
            String type = orderType(q.p("orderType"));
            if (openOrder(s, u) != null) throw err(400, "You already have an order in progress");
            Currency out = s.currency(q.i("outboundCurrencyId", 0)), in = s.currency(q.i("inboundCurrencyId", 0));
            double payAmount = q.d("outboundAmount");
            if (payAmount <= 0) throw err(400, "Amount must be greater than zero");
            Order ord = new Order();
            ord.id = State.uuid();
            ord.reference = "P2P-" + s.hex(5).toUpperCase(Locale.ROOT);
            ord.type = type;
            ord.userId = u.id;
            ord.createdAt = s.now();
            ord.phone = q.s("phoneNumber");
            ord.bankRecordId = q.s("bankRecordId");
            ord.payAmount = payAmount;
            if (type.equals("Swap")) {
                // pay `out`, receive `in`; the fee comes off the amount paid
                if (out.fiat || in.fiat || out == in) throw err(400, "Swaps are between two different crypto currencies");
                ord.pay = out;
                ord.receive = in;
                ord.fee = s.fee("WithdrawalP2P", "XendBridge", out, payAmount);
                ord.rate = s.rate(out, in);
                ord.receiveAmount = State.round((payAmount - ord.fee) * ord.rate);
                if (s.balance(u, out) + 1e-9 < payAmount) throw err(400, "Insufficient " + out.code + " balance");
                s.requireOtp(u, q.s("otp"));
                // the provider holds the paid amount and sends the other currency when it settles (State.tick)
                s.debit(u, out, payAmount);
                s.record(u, "WithdrawalP2P", "XendBridge", false, payAmount, out, ord.fee, "PENDING", ord.reference,
                        "Swap " + out.code + " to " + in.code, s.p2pDetail(ord));
                ord.status = "FundReceivedFromUser";
                ord.fundedProviderAt = ord.createdAt;
                ord.expiresAt = ord.createdAt + State.P2P_ORDER_TTL;
                s.orders.put(ord.id, ord);
                return orderJson(s, ord, "swap");
            }
            // Buy and Sell: outboundCurrencyId is the crypto, inboundCurrencyId the fiat, and
            // outboundAmount is what the user pays (fiat for Buy, crypto for Sell).
            Currency crypto = out, fiat = in;
            if (crypto.fiat || !fiat.fiat || !List.of(State.P2P_CRYPTO).contains(crypto.code))
                throw err(400, "P2P trades " + String.join("/", State.P2P_CRYPTO) + " against a fiat currency");
            if (ord.phone == null) throw err(400, "Phone number is required");
            if (type.equals("Sell") && bankAccount(u, ord.bankRecordId) == null) throw err(400, "Select a saved bank account");
            s.requirePin(u, q.s("pin"));
            if (type.equals("Buy")) {
                ord.pay = fiat;
                ord.receive = crypto;
                if (payAmount * fiat.usd < State.P2P_MINIMUM_USD) throw err(400, "Amount is below the minimum order");
                ord.rate = s.rate(fiat, crypto);
                double gross = payAmount * ord.rate;
                ord.fee = s.fee("FundingP2P", "XendBridge", crypto, gross);
                ord.receiveAmount = State.round(gross - ord.fee);
                s.requireOtp(u, q.s("otp"));
                ord.status = "Acknowledged";
                ord.expiresAt = ord.createdAt + State.P2P_ORDER_TTL;
            } else {
                ord.pay = crypto;
                ord.receive = fiat;
                if (payAmount * crypto.usd < State.P2P_MINIMUM_USD) throw err(400, "Amount is below the minimum order");
                ord.rate = s.rate(crypto, fiat);
                ord.fee = s.fee("WithdrawalP2P", "XendBridge", crypto, payAmount);
                ord.receiveAmount = State.round(payAmount * ord.rate);
                if (s.balance(u, crypto) + 1e-9 < payAmount + ord.fee) throw err(400, "Insufficient " + crypto.code + " balance");
                s.requireOtp(u, q.s("otp"));
                s.debit(u, crypto, payAmount + ord.fee);
                s.record(u, "WithdrawalP2P", "XendBridge", false, payAmount, crypto, ord.fee, "PENDING", ord.reference,
                        "P2P sell of " + crypto.code, s.p2pDetail(ord));
                ord.status = "FundReceivedFromUser";
                ord.fundedProviderAt = ord.createdAt;
                ord.expiresAt = ord.createdAt + State.P2P_ORDER_TTL;
            }
            s.orders.put(ord.id, ord);
            return o("orderStatus", "ProcessingRequest", "orderResponse", orderJson(s, ord, "kt"));
        });

        r.get(V4 + "p2p-orders/open-order/user/{userId}", q -> {
            Order ord = openOrder(s, WalletRoutes.self(q));
            return ord == null ? o("orderStatus", "Available", "orderResponse", null)
                    : o("orderStatus", "ProcessingRequest", "orderResponse", orderJson(s, ord, "java"));
        });

        r.put(V4 + "p2p-orders/{orderId}/confirm-payment/user/{userId}", q -> {
            Order ord = own(s, q);
            if (!"Buy".equals(ord.type) || !"Acknowledged".equals(ord.status))
                throw err(400, "Only a buy order awaiting payment can be marked as paid");
            ord.status = "FundedProvider";
            ord.fundedProviderAt = s.now();
            return new Router.Reply(200, o("success", true, "message", "Payment noted; the provider is confirming it"));
        });

        r.put(V4 + "p2p-orders/{orderId}/cancel/user/{userId}", q -> {
            Order ord = own(s, q);
            User u = q.user;
            if ("Acknowledged".equals(ord.status)) {
                ord.status = "Cancelled";
            } else if ("FundReceivedFromUser".equals(ord.status)) {
                s.credit(u, ord.pay, ord.payAmount + ord.fee);
                for (State.Tx t : u.txs) if (ord.reference.equals(t.reference)) t.status = "FAILED";
                s.record(u, "WithdrawalReversal", "XendBridge", true, ord.payAmount + ord.fee, ord.pay, 0, "CONFIRMED",
                        ord.reference, "P2P sell cancelled", null);
                ord.status = "Cancelled";
            } else {
                throw err(400, "This order can no longer be cancelled");
            }
            ord.completedAt = s.now();
            return new Router.Reply(200, o("success", true, "message", "Order cancelled"));
        });

        // ---- provider details and disputes ----
        r.get("api/v2/P2POrder/xendbridgedetail", q -> o("baseUrl", "http://" + q.headers.get("host") + "/xendbridge/",
                "minimumAmount", State.P2P_MINIMUM_USD, "publicKey", s.xendBridgePublicKey)).open();

        r.post("api/v2/P2POrder/raiseDispute", q -> {
            Order ord = byReference(s, q.need("orderReference"));
            if (!ord.userId.equals(q.user.id)) throw err(403, "Forbidden");
            if (ord.disputeReference != null) {
                return new Router.Reply(200, o("status", "success", "message", "Dispute already raised",
                        "data", o("isSuccessful", false, "reason", "A dispute is already open for this order")));
            }
            ord.disputeReference = "DSP-" + s.hex(4).toUpperCase(Locale.ROOT);
            ord.disputeStatus = "Open";
            ord.chat.add(chat(s, q.user.name, "Customer", "Provider", q.need("remark"), q.s("base64Attachment")));
            return new Router.Reply(200, o("status", "success", "success", true, "message", "Dispute raised",
                    "data", o("isSuccessful", true, "reason", ord.disputeReference)));
        });

        for (String base : new String[]{"xendbridge/", ""}) {
            r.post(base + "Dispute/ThirdParty/Comment", q -> {
                checkKey(s, q);
                Order ord = byDispute(s, q.need("disputeReference"));
                User u = s.userByEmail(q.need("emailAddress"));
                if (u == null || !u.id.equals(ord.userId)) throw err(403, "Forbidden");
                JsonObject item = chat(s, u.name, "Customer", q.i("recipient", 1) == 1 ? "Provider" : "Admin",
                        q.need("comment"), q.s("base64Attachment"));
                ord.chat.add(item);
                return new Router.Reply(200, o("isSuccessful", true, "success", true, "message", "Comment posted", "data", item));
            }).open();

            r.get(base + "Dispute/ThirdParty/DisputeChatsByRef", q -> {
                checkKey(s, q);
                Order ord = byDispute(s, q.need("disputeReference"));
                return new Router.Reply(200, o("status", "success", "success", true, "message", "Successful", "data", ord.chat));
            }).open();
        }
    }

    static String orderType(String t) {
        for (String x : new String[]{"Buy", "Sell", "Swap"}) if (x.equalsIgnoreCase(t)) return x;
        throw err(400, "Unknown order type " + t);
    }

    /** The user's order still in progress (Acknowledged, FundedProvider or FundReceivedFromUser). */
    static Order openOrder(State s, User u) {
        for (Order o : s.orders.values())
            if (o.userId.equals(u.id) && List.of("Acknowledged", "FundedProvider", "FundReceivedFromUser").contains(o.status)) return o;
        return null;
    }

    static Order own(State s, Router.Req q) {
        WalletRoutes.self(q);
        Order ord = s.orders.get(q.p("orderId"));
        if (ord == null) {
            for (Order o : s.orders.values()) if (o.reference.equals(q.p("orderId"))) ord = o;
        }
        if (ord == null || !ord.userId.equals(q.user.id)) throw err(404, "Order not found");
        return ord;
    }

    static Order byReference(State s, String ref) {
        for (Order o : s.orders.values()) if (o.reference.equalsIgnoreCase(ref) || o.id.equals(ref)) return o;
        throw err(404, "Order not found");
    }

    static Order byDispute(State s, String ref) {
        for (Order o : s.orders.values()) if (ref.equalsIgnoreCase(o.disputeReference)) return o;
        throw err(404, "Dispute not found");
    }

    /** The provider endpoints take the public key handed out by xendbridgedetail. */
    static void checkKey(State s, Router.Req q) {
        String key = q.headers.get("publickey");
        if (q.user == null && !s.xendBridgePublicKey.equals(key)) throw err(401, "Invalid public key");
    }

    static JsonObject chat(State s, String sender, String by, String to, String message, String attachment) {
        long t = s.now();
        return o("id", State.uuid(), "message", message, "senderName", sender, "sentBy", by, "sentTo", to,
                "receivedAt", iso(t), "receievedAtTimestamp", (double) t,
                "attachmentUrl", null, "attachmentSize", attachment == null ? 0 : attachment.length() * 3 / 4);
    }

    static JsonObject bankAccount(User u, String id) {
        if (id == null) return null;
        for (JsonObject a : u.bankAccounts) if (a.get("id").getAsString().equals(id)) return a;
        return null;
    }

    static String iso(long t) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(t));
    }

    /**
     * The order in the three shapes the app parses: "java" (pending-order models: payment data as
     * one object, paymentType an int, millisecond longs), "kt" (create-order models: payment data as
     * a list; their timestamps are Int, so they are left out) and "swap" (flat, Double timestamps).
     */
    static JsonObject orderJson(State s, Order ord, String shape) {
        User u = s.users.get(ord.userId);
        JsonObject providerBank = o("accountName", PROVIDER.get("accountName"), "bankName", PROVIDER.get("bank"),
                "accountNumber", PROVIDER.get("accountNumber"), "currency", ord.type.equals("Buy") ? ord.pay.code : ord.receive.code,
                "walletAddress", null, "network", null);
        JsonObject userSide;
        JsonObject account = bankAccount(u, ord.bankRecordId);
        if (ord.receive.fiat && account != null) {
            userSide = o("accountName", account.get("accountName").getAsString(), "bankName", account.get("bankName").getAsString(),
                    "accountNumber", account.get("accountNumber").getAsString(), "currency", ord.receive.code,
                    "walletAddress", null, "network", null);
        } else {
            userSide = o("accountName", u.name, "bankName", null, "accountNumber", null, "currency", ord.receive.code,
                    "walletAddress", ord.receive.fiat ? null : s.depositAddress(u, ord.receive), "network", ord.receive.network);
        }
        boolean java = shape.equals("java");
        JsonObject j = o("orderId", ord.id, "orderReference", ord.reference, "orderType", ord.type,
                "p2POrderStatus", ord.status, "payableAmount", ord.payAmount, "receivableAmount", ord.receiveAmount,
                "receivableAmountWithoutMarkup", State.round(ord.receiveAmount + (ord.type.equals("Sell") ? 0 : ord.fee)),
                "payInCurrencyCode", ord.pay.code, "receiveInCurrencyCode", ord.receive.code,
                "providerName", PROVIDER.get("firstName") + " " + PROVIDER.get("lastName"),
                "providerFirstName", PROVIDER.get("firstName"), "providerLastName", PROVIDER.get("lastName"),
                "providerEmail", PROVIDER.get("email"),
                "providerContact", o("phoneNumber", PROVIDER.get("phone"), "whatsappNumber", PROVIDER.get("phone"),
                        "name", PROVIDER.get("firstName") + " " + PROVIDER.get("lastName"), "email", PROVIDER.get("email")),
                "customerContact", o("phoneNumber", ord.phone, "whatsappNumber", ord.phone, "name", u.name, "email", u.email),
                "providerPaymentMethods", o("paymentMethod", "BankTransfer", "paymentType", "Bank",
                        "paymentData", List.of(providerBank), "orderPaymentMethod", providerBank),
                "disputeReference", ord.disputeReference, "disputeStatus", ord.disputeStatus == null ? "None" : ord.disputeStatus,
                "initiatedAt", iso(ord.createdAt), "orderExpiryDate", ord.expiresAt == 0 ? null : iso(ord.expiresAt),
                "providerTransactionMetadata", null);
        if (java) {
            j.add("consumerReceiptMethod", o("paymentData", userSide, "paymentMethod", ord.receive.fiat ? "BankTransfer" : "Crypto", "paymentType", ord.receive.fiat ? 1 : 2));
            j.add("consumerDepositMethod", o("paymentData", providerBank, "paymentMethod", "BankTransfer", "paymentType", 1));
        } else {
            j.add("consumerReceiptMethod", o("paymentData", List.of(userSide), "paymentMethod", ord.receive.fiat ? "BankTransfer" : "Crypto",
                    "paymentType", ord.receive.fiat ? "Bank" : "Crypto", "orderPaymentMethod", userSide));
            j.add("consumerPaymentMethod", o("paymentData", List.of(providerBank), "paymentMethod", "BankTransfer",
                    "paymentType", "Bank", "orderPaymentMethod", providerBank));
        }
        if (!shape.equals("kt")) {
            Object[] times = {"initiatedAtTimestamp", ord.createdAt, "orderExpiryTimestamp", ord.expiresAt,
                    "fundedProviderAtTimeStamp", ord.fundedProviderAt, "fundedCustomerAtTimeStamp", ord.fundedCustomerAt,
                    "orderCompletedAtTimeStamp", ord.completedAt};
            for (int i = 0; i < times.length; i += 2)
                j.add((String) times[i], Router.v(java ? (Object) times[i + 1] : (Object) (double) (long) times[i + 1]));
        }
        return j;
    }
}
