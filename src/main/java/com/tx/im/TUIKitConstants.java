/*
 * Lazily creates one shared instance holding the external storage root and an APP_DIR path, which
 * stays null until a caller assigns it.
 */
package com.tx.im;

import android.os.Environment;

public class TUIKitConstants {
    private static TUIKitConstants instance;

    public String SD_CARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    public String APP_DIR;

    public static TUIKitConstants sharedInstance() {
        if (instance == null) {
            instance = new TUIKitConstants();
        }
        return instance;
    }
}
