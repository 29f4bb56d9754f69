/*
 * Resolves a device identifier once, asynchronously, and caches it in a static field for
 * synchronous reads. initDeviceId looks up the advertising ID on an I/O thread, uses the IMEI when
 * that lookup throws, and stores the result on the main thread; getDeviceId reads the cache.
 */
package com.telrenor.androidutils.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class DeviceInfoUtils {

    /**
     * Written only by the main-thread subscriber in initDeviceId; stays null until that completes.
     */
    private static String deviceId;

    public static void initDeviceId(@NonNull Context context) {
        Observable.just("")
                .observeOn(Schedulers.io())
                .map(s -> {
                    StringBuilder deviceId = new StringBuilder();
                    try {
                        // A null ID throws nothing, so the result is then an empty string, not the
                        // IMEI.
                        if (AdvertisingIdClient.getAdvertisingIdInfo(context).getId() != null)
                            deviceId.append(AdvertisingIdClient.getAdvertisingIdInfo(context).getId());
                    } catch (Exception e) {
                        deviceId.append(getIMEI(context));
                        Timber.e(e);
                    }
                    return deviceId.toString();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> deviceId = s, throwable -> Timber.e(throwable));
    }

    @Nullable
    public static String getDeviceId() {
        // Returns null if called before initDeviceId's background lookup finishes.
        return deviceId;
    }

    @SuppressLint("MissingPermission")
    public static String getIMEI(@NonNull Context context) {
        String imeiNumber = "Unknown";

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE, returns "Unknown" instead of querying the telephony service.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return imeiNumber;
        }
        if (Strings.isValid(telephonyManager.getDeviceId())) imeiNumber = telephonyManager.getDeviceId();
        return imeiNumber;
    }
}
