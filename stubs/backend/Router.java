// Stand-in for the app's backend: a compact JSON router (method + path pattern with {params} + handler).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Router {
    interface Handler {
        Object handle(Req r);
    }

    /** One endpoint. open = callable without a session; soft = refusals answer 200 with success false. */
    static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        boolean open, soft;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/", -1);
            this.handler = handler;
        }

        Route open() { open = true; return this; }
        Route soft() { soft = true; return this; }

        int score(String m, String[] path, Map<String, String> params) {
            if (!method.equals(m) || parts.length != path.length) return -1;
            int literal = 0;
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{") && p.endsWith("}")) params.put(p.substring(1, p.length() - 1), path[i]);
                else if (p.equalsIgnoreCase(path[i])) literal++;
                else return -1;
            }
            return literal;
        }
    }

    /** A refusal with its HTTP status; soft routes turn it into a 200 with success false. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** What a handler may return besides plain data: an exact body and status. */
    static final class Reply {
        final int status;
        final JsonObject body;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A part of a multipart/form-data body. */
    static final class Part {
        final String name, filename;
        final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }

        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    static final class Req {
        final String method, path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query;
        final JsonObject body;
        final Map<String, Part> parts;
        final Map<String, String> headers;
        State.User user;

        Req(String method, String path, Map<String, String> query, JsonObject body, Map<String, Part> parts,
            Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.parts = parts;
            this.headers = headers;
        }

        String p(String name) { return params.get(name); }

        /** First non-blank value among the body keys and the query keys of that name. */
        String s(String... keys) {
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e != null && !e.isJsonNull()) {
                    String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                    if (!v.trim().isEmpty()) return v.trim();
                }
                String q = query.get(k);
                if (q != null && !q.trim().isEmpty()) return q.trim();
            }
            return null;
        }

        String need(String... keys) {
            String v = s(keys);
            if (v == null) throw new ApiError(400, keys[0] + " is required");
            return v;
        }

        double d(String... keys) {
            String v = s(keys);
            if (v == null) return 0;
            try {
                return Double.parseDouble(v.replace(",", ""));
            } catch (NumberFormatException e) {
                throw new ApiError(400, keys[0] + " must be a number");
            }
        }

        int i(String key, int def) {
            String v = s(key);
            if (v == null) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, key + " must be a number");
            }
        }

        int pathInt(String name) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                throw new ApiError(400, name + " must be a number");
            }
        }

        boolean b(String key) { return "true".equalsIgnoreCase(s(key)); }
    }

    private final List<Route> routes = new ArrayList<>();

    Route add(String method, String pattern, Handler h) {
        Route r = new Route(method, pattern, h);
        routes.add(r);
        return r;
    }

    Route get(String p, Handler h) { return add("GET", p, h); }
    Route post(String p, Handler h) { return add("POST", p, h); }
    Route put(String p, Handler h) { return add("PUT", p, h); }
    Route delete(String p, Handler h) { return add("DELETE", p, h); }

    /** The best match: same method and length, most literal segments. */
    Route find(String method, String[] path, Map<String, String> params) {
        Route best = null;
        int bestScore = -1;
        Map<String, String> bestParams = null;
        for (Route r : routes) {
            Map<String, String> ps = new HashMap<>();
            int s = r.score(method, path, ps);
            if (s > bestScore) {
                best = r;
                bestScore = s;
                bestParams = ps;
            }
        }
        if (best != null) params.putAll(bestParams);
        return best;
    }

    // ---- JSON helpers ----

    /** Builds an object from key/value pairs: o("a", 1, "b", list). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], v(kv[i + 1]));
        return o;
    }

    static JsonElement v(Object x) {
        if (x == null) return JsonNull.INSTANCE;
        if (x instanceof JsonElement) return (JsonElement) x;
        if (x instanceof String) return new JsonPrimitive((String) x);
        if (x instanceof Double) return new JsonPrimitive(State.round((Double) x));
        if (x instanceof Number) return new JsonPrimitive((Number) x);
        if (x instanceof Boolean) return new JsonPrimitive((Boolean) x);
        if (x instanceof Enum) return new JsonPrimitive(((Enum<?>) x).name());
        if (x instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object e : (Collection<?>) x) a.add(v(e));
            return a;
        }
        if (x instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) x).entrySet()) o.add(String.valueOf(e.getKey()), v(e.getValue()));
            return o;
        }
        return new JsonPrimitive(String.valueOf(x));
    }

    /** The usual envelope: success, message, errors, data. */
    static JsonObject envelope(boolean success, String message, Object data) {
        JsonArray errors = new JsonArray();
        if (!success) errors.add(message);
        return o("success", success, "message", message, "errors", errors, "data", data);
    }

    static Reply ok(Object data, String message) { return new Reply(200, envelope(true, message, data)); }

    /** A refusal that still answers 200, as the Volley callers expect. */
    static Reply no(String message) { return new Reply(200, envelope(false, message, null)); }

    /** A page of records in the shape every paged model uses (1-based page numbers). */
    static <T> JsonObject page(List<T> all, int page, int size, java.util.function.Function<T, Object> map) {
        if (page < 1) page = 1;
        if (size < 1) size = 10;
        int total = all.size();
        int pages = (total + size - 1) / size;
        List<Object> records = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) records.add(map.apply(all.get(i)));
        return o("currentPage", page, "pageSize", size, "totalPages", pages, "totalRecords", total, "records", records);
    }
}
