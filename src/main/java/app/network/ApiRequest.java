/*
 * Volley JSON request assembled through a fluent builder. RequestBuilder narrows the return type
 * of each BaseRequestBuilder setter by casting, so chained calls keep access to the JSON-specific
 * methods. build() validates the builder, creates an ApiRequest whose headers and params are read
 * from the builder, and attaches a retry policy made from the builder's timeout and retry count.
 */
package app.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class ApiRequest extends JsonObjectRequest {
    public ApiRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    public static class RequestBuilder extends BaseRequestBuilder<JSONObject> {

        public RequestBuilder(Context context, String url) {
            super(context, url);
        }

        public RequestBuilder withJsonBody(JSONObject body) {
            // The cast relies on the superclass setter returning this same builder object; every
            // wrapper below follows that pattern.
            return (RequestBuilder) super.withBody(body);
        }

        @Override
        public RequestBuilder addHeader(String key, String value) {
            return (RequestBuilder) super.addHeader(key, value);
        }

        public RequestBuilder addParam(String name, String value) {
            return (RequestBuilder) super.setParam(name, value);
        }

        public RequestBuilder onError(Response.ErrorListener errorListener) {
            return (RequestBuilder) super.setErrorListener(errorListener);
        }

        @Override
        public RequestBuilder setShouldRetry(Response.ErrorListener errorListener, boolean value) {
            return (RequestBuilder) super.setShouldRetry(errorListener, value);
        }

        public RequestBuilder onSuccess(Response.Listener<JSONObject> listener) {
            return (RequestBuilder) super.setListener(listener);
        }

        public RequestBuilder setMethod(int method) {
            return (RequestBuilder) super.setRequestMethod(method);
        }

        public RequestBuilder setRetries(int retries) {
            return (RequestBuilder) super.setRetryCount(retries);
        }

        public RequestBuilder setTimeout(int timeout) {
            return (RequestBuilder) super.setTimeoutMs(timeout);
        }

        public ApiRequest build() {
            validate();

            // The anonymous subclass reads the builder's headers and params maps when Volley asks
            // for them, so the request keeps a reference to this builder. Changes made to the
            // builder after build() still reach the request.
            final ApiRequest apiRequest = new ApiRequest(this.method, this.url, this.body, this.listener, this.errorListener) {
                // Request headers
                @Override
                public Map<String, String> getHeaders()  {
                    // prepareHeaders runs each time getHeaders() is called, before headers is returned, not
                    // once at build().
                    prepareHeaders();
                    return headers;
                }

                // Request parameters
                @Override
                protected Map<String, String> getParams() {
                    return params;
                }
            };

            int socketTimeout = timeout;
            // Values come from setTimeout and setRetries on this builder. For example,
            // setTimeout(5000).setRetries(3) gives new DefaultRetryPolicy(5000, 3, 1.0F).
            DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, retries, 1.0F);

            // On each retry, Volley's DefaultRetryPolicy adds the current timeout multiplied by
            // the backoff factor, so 1.0F doubles it. For example, 5000 ms becomes 10000, then
            // 20000, then 40000 across three retries.
            apiRequest.setRetryPolicy(policy);
            return apiRequest;
        }
    }
}
