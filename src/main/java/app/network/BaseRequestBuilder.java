package app.network;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;

import app.util.ApiConstants;
import app.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects what a Volley request needs: method, address, body, listeners, headers, parameters and
 * the retry policy values. Parameters are sent in the query string, because a JSON request's body
 * is its JSON object alone. Requests to the app's own server carry the stored bearer token.
 */
public abstract class BaseRequestBuilder<T> {
    private final String baseUrl;

    protected final Context context;
    protected String url;
    protected int method = Request.Method.GET;
    protected T body;
    protected Response.Listener<T> listener;
    protected Response.ErrorListener errorListener;
    protected int timeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
    protected int retries = DefaultRetryPolicy.DEFAULT_MAX_RETRIES;
    protected final Map<String, String> headers = new HashMap<>();
    protected final Map<String, String> params = new HashMap<>();

    protected BaseRequestBuilder(Context context, String url) {
        this.context = context;
        this.baseUrl = url;
        this.url = url;
    }

    public BaseRequestBuilder<T> withBody(T body) {
        this.body = body;
        return this;
    }

    public BaseRequestBuilder<T> addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /**
     * A null value is left out of the query string.
     */
    public BaseRequestBuilder<T> setParam(String name, String value) {
        params.put(name, value);
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        url = builder.build().toString();
        return this;
    }

    public BaseRequestBuilder<T> setListener(Response.Listener<T> listener) {
        this.listener = listener;
        return this;
    }

    public BaseRequestBuilder<T> setErrorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    /**
     * Sets the error listener; false also turns the retries off.
     */
    public BaseRequestBuilder<T> setShouldRetry(Response.ErrorListener errorListener, boolean value) {
        this.errorListener = errorListener;
        if (!value) {
            retries = 0;
        }
        return this;
    }

    public BaseRequestBuilder<T> setRequestMethod(int method) {
        this.method = method;
        return this;
    }

    public BaseRequestBuilder<T> setRetryCount(int retries) {
        this.retries = retries;
        return this;
    }

    public BaseRequestBuilder<T> setTimeoutMs(int timeout) {
        this.timeout = timeout;
        return this;
    }

    protected void validate() {
        if (context == null || TextUtils.isEmpty(url)) {
            throw new IllegalStateException("A request needs a context and a url");
        }
    }

    /**
     * Adds the bearer token of the signed-in user to requests for the app's own server.
     */
    protected void prepareHeaders() {
        String token = AppPreferences.getInstance(context).getToken();
        if (token != null && url.startsWith(ApiConstants.serverUrl)) {
            headers.put("Authorization", "Bearer " + token);
        }
    }
}
