/*
 * Logs each received broadcast's action. It then scans the string array under the
 * "android.intent.extra.PACKAGES" extra for the package name "com.teldabex.app", skipping a null
 * array and null entries.
 */
package com.teldabex.teldabex.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import util.Logger;

public class UninstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("Received " + intent.getAction());
        String[] packages = intent.getStringArrayExtra("android.intent.extra.PACKAGES");

        if (packages != null) {
            for (String packageName : packages) {
                    if (packageName != null && packageName.equals("com.teldabex.app")) {
                    }
                }

            }

        }

    }
