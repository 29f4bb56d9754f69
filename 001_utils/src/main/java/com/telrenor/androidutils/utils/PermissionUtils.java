/*
 * Returns true at the first result equal to PERMISSION_GRANTED, and false for an empty array or
 * when every permission was denied.
 */
package com.telrenor.androidutils.utils;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

public class PermissionUtils {
    public static boolean atLeastOnePermissionGranted(@NonNull int[] grantResults) {
        for (int grant : grantResults) {
            if (grant == PackageManager.PERMISSION_GRANTED)
                return true;
        }
        return false;
    }
}
