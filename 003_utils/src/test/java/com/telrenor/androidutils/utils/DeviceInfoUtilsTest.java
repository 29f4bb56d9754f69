/*
 * Robolectric tests showing that the IMEI lookup depends on the READ_PHONE_STATE permission, and
 * that the device id, which is worked out in the background, ends up equal to the IMEI here.
 */
package com.telrenor.androidutils.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoUtilsTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void imeiIsUnknownWithoutReadPhoneState() {
        // The shadow supplies a fake device id, so only the missing permission can explain the
        // result.
        shadowOf((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");

        // Without READ_PHONE_STATE granted, the lookup returns "Unknown" rather than the id.
        assertEquals("Unknown", DeviceInfoUtils.getIMEI(application));
    }

    @Test
    public void deviceIdFallsBackToImeiWithoutPlayServices() throws InterruptedException {
        // With the permission granted, the same fake id comes back as the IMEI.
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        assertEquals("356938035643809", DeviceInfoUtils.getIMEI(application));

        // initDeviceId returns at once and the id stays null until the background work is done.
        DeviceInfoUtils.initDeviceId(application);
        // The id is worked out on the io thread and stored from the main looper.
        for (int i = 0; i < 100 && DeviceInfoUtils.getDeviceId() == null; i++) {
            // The wait is bounded at 100 rounds of 50 ms, about five seconds, so a device id that
            // never arrives fails the test instead of hanging it.
            Thread.sleep(50);
            // Idling the main looper runs the posted step that stores the id.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Outside the loop, the id is expected to be the same IMEI that getIMEI gave.
        assertEquals("356938035643809", DeviceInfoUtils.getDeviceId());
    }
}
