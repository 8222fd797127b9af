/*
 * Deletes a single file by path. isFile is checked before delete, so a directory or a missing path
 * returns false and is left untouched.
 */
package com.zalnemex.backstage.module.mycourier.express.util;

import java.io.File;

public class FileUtil {

    /** Deletes the file at path; true when it was there and is gone. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
