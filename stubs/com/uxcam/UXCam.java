// Stand-in for the UXCam session-recording SDK (not served): starting it records nothing.
package com.uxcam;

public class UXCam {
    public static void startWithKey(String key) {
    }
}
