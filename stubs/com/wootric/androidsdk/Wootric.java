// Stand-in for the Wootric survey SDK (not served here): remembers the user and shows no survey.
package com.wootric.androidsdk;

import android.app.Activity;
import android.util.Log;

public class Wootric {
    private final String clientId;
    private final String accountToken;
    private String endUserEmail;

    private Wootric(String clientId, String accountToken) {
        this.clientId = clientId;
        this.accountToken = accountToken;
    }

    public static Wootric init(Activity activity, String clientId, String accountToken) {
        return new Wootric(clientId, accountToken);
    }

    public void setEndUserEmail(String endUserEmail) {
        this.endUserEmail = endUserEmail;
    }

    /** No survey service can be reached here, so no survey is shown. */
    public void survey() {
        Log.d("Wootric", "No survey for " + endUserEmail);
    }
}
