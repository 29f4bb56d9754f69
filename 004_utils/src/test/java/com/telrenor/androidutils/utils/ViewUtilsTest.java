/*
 * Checks the dp-to-pixel conversion and createRadioGroup in ViewUtils, with every test run at
 * xhdpi density.
 */
package com.telrenor.androidutils.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The class-level qualifier applies to both tests, so each one sees a density of 2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ViewUtilsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void dpToPx() {
        // At density 2, 16 dp becomes 32 px.
        assertEquals(32f, ViewUtils.dpToPx(activity, 16), 0f);
    }

    @Test
    public void createRadioGroup() {
        Map<String, String> options = new LinkedHashMap<>();
        options.put("a", "Alpha");
        options.put("b", "Beta");
        RadioGroup group = new RadioGroup(activity);
        ViewUtils.createRadioGroup(options, activity, group, android.R.color.black, android.R.color.white);

        // One RadioButton is expected for each map entry.
        assertEquals(2, group.getChildCount());
        RadioButton second = (RadioButton) group.getChildAt(1);
        assertEquals(101, second.getId());
        assertEquals("b", second.getTag());
        assertEquals("Beta", second.getText().toString());
        // The padding is in pixels, so 36 is correct only at this density.
        assertEquals(36, second.getPaddingTop());
    }
}
