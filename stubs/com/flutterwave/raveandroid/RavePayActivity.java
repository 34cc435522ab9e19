// Stand-in for the card checkout SDK's payment screen (service not available): it closes at once with the set answer, cancelled unless a caller sets otherwise.
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class RavePayActivity extends Activity {
    public static final int RESULT_SUCCESS = 111;
    public static final int RESULT_ERROR = 222;
    public static final int RESULT_CANCELLED = 333;

    /** The answer the next checkout gives, and its "response" JSON (null for none). */
    public static int nextResult = RESULT_CANCELLED;
    public static String nextResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(nextResult, new Intent().putExtra("response", nextResponse));
        nextResult = RESULT_CANCELLED;
        nextResponse = null;
        finish();
    }
}
