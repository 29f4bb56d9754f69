/*
 * Robolectric tests that check the library's string, fragment, share and view helpers against a
 * live AppCompatActivity. The activity is rebuilt before every test, so each test starts with an
 * empty fragment back stack and no recorded started activities. Tests that depend on screen
 * density or real pixels set their own qualifiers or graphics mode through annotations.
 */
package com.telrenor.androidutils.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // The controller is kept only until setup, because the theme has to be applied to the
        // activity before any lifecycle call runs.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompatActivity needs a Theme.AppCompat descendant, and it must be in place before
        // setup() runs onCreate.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
        activity = controller.setup().get();
    }

    @Test
    public void strings() {
        assertTrue(Strings.isValid("a"));
        assertFalse(Strings.isValid(""));
        assertFalse(Strings.isValid(null));
        assertTrue(Strings.equals("a", "a"));
        assertFalse(Strings.equals("a", null));
        assertTrue(Strings.isValidStringOld("a"));
        assertFalse(Strings.isValidStringOld("NULL"));
        assertEquals("", StringUtils.safeString(null));
        assertEquals("a", StringUtils.safeString("a"));
        // The expected strings use Indian grouping: the last three digits form one group and the
        // rest split into pairs, so 12345678 becomes 1,23,45,678.
        assertEquals("99,999", Strings.formatNumber(99999));
        assertEquals("1,23,45,678", Strings.formatNumber(12345678));
        // The sign is kept ahead of the grouped digits, so -100000 becomes -1,00,000 and not
        // -,1,00,000.
        assertEquals("-1,00,000", Strings.formatNumber(-100000));
        assertEquals("₹ 1,234", Strings.formatInRs(1234));
    }

    @Test
    public void topFragmentIsFoundByBackStackName() {
        assertNull(Fragments.getTopFragment(activity));
        assertEquals("AppCompatActivity", Fragments.getFragmentOrActivityName(activity));
        // An Application is not an activity, so the expected name is an empty string rather than a
        // class name.
        assertEquals("", Fragments.getFragmentOrActivityName(RuntimeEnvironment.getApplication()));

        Fragment fragment = new Fragment();
        // The headless fragment is given the tag and back stack name "top", which the lookup is
        // expected to find.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "top").addToBackStack("top").commit();
        // commit() only schedules the transaction, so it is run here, before the lookup would see
        // an empty back stack.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(fragment, Fragments.getTopFragment(activity));
        assertEquals("Fragment", Fragments.getFragmentOrActivityName(activity));
    }

    @Test
    public void shareStringStartsChooserOverPlainText() {
        ShareUtils.shareString(activity, "hello", "Share via");

        // Robolectric records started intents instead of launching them, and this call takes the
        // oldest recorded one off the queue.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        // The actual send intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void visibilityAndText() {
        TextView view = new TextView(activity);
        ViewUtils.show(false, view);
        assertEquals(View.GONE, view.getVisibility());
        ViewUtils.show(true, view);
        assertEquals(View.VISIBLE, view.getVisibility());
        ViewUtils.visibilityOnNullability(null, view);
        assertEquals(View.GONE, view.getVisibility());
        ViewUtils.visibilityOnCondition(true, view);
        assertEquals(View.VISIBLE, view.getVisibility());

        assertTrue(ViewUtils.setTextOrHide("hi", view));
        assertEquals("hi", view.getText().toString());
        // An empty string returns false and hides the view, but the earlier text is left in place,
        // as the next assertion checks.
        assertFalse(ViewUtils.setTextOrHide("", view));
        assertEquals(View.GONE, view.getVisibility());
        assertEquals("hi", view.getText().toString());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void radioGroupAndDpValue() {
        // The xhdpi qualifier gives a density of 2, so 16 dp is expected to be 32 px.
        assertEquals(32f, ViewUtils.getDpValue(activity, 16), 0f);

        Map<String, String> options = new LinkedHashMap<>();
        options.put("a", "Alpha");
        options.put("b", "Beta");
        RadioGroup group = new RadioGroup(activity);
        ViewUtils.createRadioGroup(options, activity, group, android.R.color.black, android.R.color.white);

        assertEquals(2, group.getChildCount());
        RadioButton second = (RadioButton) group.getChildAt(1);
        // The LinkedHashMap keeps insertion order, so "b" is the second button, and its id, tag
        // and label are all checked.
        assertEquals(101, second.getId());
        assertEquals("b", second.getTag());
        assertEquals("Beta", second.getText().toString());
        // The padding is compared in pixels, so this value holds only under the xhdpi qualifier.
        assertEquals(36, second.getPaddingTop());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void getBitmapDrawsMeasuredView() {
        View view = new View(activity);
        view.setBackgroundColor(Color.RED);
        // Measuring and laying out the view gives it a 40 by 20 size; without this step it would
        // be 0 by 0 and there would be nothing to draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 20);

        Bitmap bitmap = ViewUtils.getBitmap(view);
        assertEquals(40, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        // NATIVE graphics mode makes Robolectric render real pixels, so a point inside the bounds
        // shows the red background.
        assertEquals(Color.RED, bitmap.getPixel(10, 10));
    }
}
