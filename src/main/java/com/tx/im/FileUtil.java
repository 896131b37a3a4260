/*
 * Ensures the TUIKitConstants APP_DIR directory and its parents exist.
 */
package com.tx.im;

import java.io.File;

public class FileUtil {
    public static void initPath() {
        File dir = new File(TUIKitConstants.sharedInstance().APP_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
