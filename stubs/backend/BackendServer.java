// Stand-in for the app's backend server (not available here): an in-memory HTTP/JSON service on 127.0.0.1.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves every base URL the app uses from one root: api/v4/ (apiBaseUrl), staking/api/v1/,
 * explorer/, xendbridge/ and the absolute /api/v2/ paths. State lives in memory only.
 */
public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final State state = new State();
    private final Router router = new Router();

    private BackendServer(int port) throws IOException {
        AuthRoutes.register(router, state);
        WalletRoutes.register(router, state);
        P2pRoutes.register(router, state);
        StakingRoutes.register(router, state);
        HubRoutes.register(router, state);
        MiscRoutes.register(router, state);
        LegacyWalletRoutes.register(router, state);
        LegacyListRoutes.register(router, state);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on the port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** "http://127.0.0.1:<port>/", the value for the system property teldabex.api.url. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test back door: the last OTP the server generated for this email (null when none). */
    public String lastOtp(String email) {
        synchronized (state) {
            return email == null ? null : state.lastOtp.get(email.trim().toLowerCase(Locale.ROOT));
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.getBaseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        int status;
        JsonObject body;
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String rawPath = ex.getRequestURI().getRawPath();
            String trimmed = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
            String[] segs = trimmed.split("/", -1);
            for (int i = 0; i < segs.length; i++) segs[i] = decodePath(segs[i]);
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            Map<String, String> headers = new HashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            byte[] raw = readAll(ex.getRequestBody());
            String contentType = headers.getOrDefault("content-type", "");
            Map<String, Router.Part> parts = contentType.startsWith("multipart/") ? multipart(raw, contentType) : Map.of();
            JsonObject json = new JsonObject();
            if (parts.isEmpty() && raw.length > 0) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            }
            Router.Req req = new Router.Req(method, rawPath, query, json, parts, headers);
            Router.Route route = router.find(method, segs, req.params);
            if (route == null) {
                status = 404;
                body = Router.envelope(false, "No endpoint " + method + " " + rawPath, null);
            } else {
                Router.Reply reply;
                synchronized (state) {
                    state.tick();
                    reply = run(route, req);
                }
                status = reply.status;
                body = reply.body;
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 400;
            body = Router.envelope(false, "Bad request: " + e.getMessage(), null);
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Router.Reply run(Router.Route route, Router.Req req) {
        String auth = req.headers.get("authorization");
        if (auth != null && auth.startsWith("Bearer ")) req.user = state.userForJwt(auth.substring(7).trim());
        if (!route.open && req.user == null) return new Router.Reply(401, Router.envelope(false, "Unauthorized", null));
        try {
            Object result = route.handler.handle(req);
            return result instanceof Router.Reply ? (Router.Reply) result : Router.ok(result, "Successful");
        } catch (Router.ApiError e) {
            if (route.soft && e.status != 401) return Router.no(e.getMessage());
            return new Router.Reply(e.status, Router.envelope(false, e.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new Router.Reply(500, Router.envelope(false, "Server error: " + e, null));
        }
    }

    private static String decodePath(String s) {
        return s.indexOf('%') < 0 ? s : URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.putIfAbsent(k, v);
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Splits a multipart/form-data body into its named parts. */
    private static Map<String, Router.Part> multipart(byte[] raw, String contentType) {
        Map<String, Router.Part> parts = new LinkedHashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, delim, start);
            if (headerEnd < 0 || next < 0) break;
            String head = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next boundary
            byte[] data = java.util.Arrays.copyOfRange(raw, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null) parts.put(name, new Router.Part(name, filename, data));
            pos = next;
        }
        return parts;
    }

    private static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
            for (String piece : line.split(";")) {
                String p = piece.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
