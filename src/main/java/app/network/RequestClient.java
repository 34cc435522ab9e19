package app.network;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.util.StringUtil;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.teldabex.app.R;

public class RequestClient {
    protected WeakReference<Context> contextRef;
    private RequestQueue requestQueue;
    private static RequestClient instance;

    /**
     * The queue is built here while the context is still strongly held, so later add() calls do
     * not read the weak reference.
     */
    protected RequestClient(Context context) {
        contextRef = new WeakReference<>(context);
        requestQueue = ensureQueue();
    }

    private RequestQueue ensureQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(contextRef.get().getApplicationContext());
        }

        return requestQueue;
    }

    /**
     * The first call builds the client and its queue; later calls from the same application return
     * that same client, so callers share one queue.
     */
    public static RequestClient getInstance(Context context) {
        return createInstance(context);
    }

    private static synchronized RequestClient createInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.contextRef.get() != application) {
            instance = new RequestClient(application);
        }
        return instance;
    }

    public void add(Request request) {
        ensureQueue().add(request);
    }

    /** The server's message of a failed request, or the app's no-connection text when none came back. */
    public String errorMessage(VolleyError error) {
        if (error.networkResponse != null) {
            return StringUtil.getServerErrorMessage(new String(error.networkResponse.data));
        }
        return contextRef.get().getString(R.string.default_internet_error_response_msg);
    }
}
