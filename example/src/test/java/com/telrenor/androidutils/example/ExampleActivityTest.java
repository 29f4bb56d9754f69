/*
 * Robolectric tests that drive ExampleActivity's share flow from start to end. One test taps the
 * Share button and then checks the JPEG written to the cache and the ACTION_SEND intent that
 * carries its content URI. The other passes an authority the app does not declare and expects
 * false, with no activity started.
 */
package com.telrenor.androidutils.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleActivityTest {

    @Test
    public void sharesTheSizesAsJpegThroughTheFileProvider() throws Exception {
        ExampleActivity activity = Robolectric.setupActivity(ExampleActivity.class);
        // The layout is reached through the group's parent, because the activity keeps no field
        // for it.
        LinearLayout layout = (LinearLayout) activity.sizes.getParent();
        // Three options are expected: Small, Medium and Large.
        assertEquals(3, activity.sizes.getChildCount());

        // Child 1 is the Share button, because it was added after the RadioGroup.
        layout.getChildAt(1).performClick();

        // The file path joins the "shared" folder and "sizes.jpg" name that ExampleActivity passes
        // in.
        byte[] jpeg = Files.readAllBytes(new File(activity.getCacheDir(), "shared/sizes.jpg").toPath());
        // 0xFF 0xD8 is the start-of-image marker that opens every JPEG file.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The image travels as a content URI under the app's authority, not as a file path.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(ExampleActivity.AUTHORITY, stream.getAuthority());
        assertEquals("Pick a size", send.getStringExtra(Intent.EXTRA_TEXT));
        // Without the read-grant flag, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void anUndeclaredAuthorityGivesFalseAndStartsNothing() {
        ExampleActivity activity = Robolectric.setupActivity(ExampleActivity.class);

        // No FileProvider is declared for this authority, so sharing reports false.
        assertFalse(activity.share("Pick a size", "com.example.undeclared"));
        // Nothing is recorded as started, so a failed share does not fire an intent.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
