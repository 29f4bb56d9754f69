/*
 * Helpers for common Android view chores. They show or hide views, fill a TextView or hide it when
 * the text is empty, build radio buttons from a map into a RadioGroup, convert dp to pixels, and
 * draw a view into a bitmap. All visibility helpers route through show.
 */
package com.telrenor.androidutils.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrenor.androidutils.R;

import java.util.Map;

public class ViewUtils {

    public static void show(boolean show, View... views) {
        if (show) {
            for (View view : views) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            // GONE rather than INVISIBLE, so hidden views also give up their layout space.
            for (View view : views) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void visibilityOnNullability(@Nullable Object condition, @NonNull View... views) {

        show(condition != null, views);
    }

    public static void visibilityOnCondition(boolean condition, @NonNull View... views) {
        show(condition, views);
    }

    public static boolean setTextOrHide(@Nullable String text, @NonNull TextView tv) {

        // TextUtils.isEmpty is true for both null and "", so either one hides the view.
        boolean condition = !TextUtils.isEmpty(text);
        if (condition) {
            tv.setText(text);
        }
        // When hidden, the view keeps whatever text it had before.
        visibilityOnCondition(condition, tv);
        return condition;
    }

    public static void createRadioGroup(Map<String, String> options, Activity context, RadioGroup rg, @ColorRes int textColor, @ColorRes int radioButtonSelector) {

        AppCompatRadioButton[] rb = new AppCompatRadioButton[options.size()];
        int i = 0;
        int dp18 = context.getResources().getDimensionPixelSize(R.dimen.size18);
        ViewGroup.LayoutParams radioButtonParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Buttons appear in the map's key iteration order. Each key becomes the button's tag and
        // its value the label, so a checked button's tag gives back the option id.
        for (String id : options.keySet()) {

            rb[i] = new AppCompatRadioButton(context);
            rb[i].setLayoutParams(radioButtonParams);
            rb[i].setText(options.get(id));
            rb[i].setTag(id);
            rb[i].setSupportButtonTintList(ContextCompat.getColorStateList(context, radioButtonSelector));
            rb[i].setTextColor(context.getResources().getColor(textColor));
            rb[i].setPadding(0, dp18, 0, dp18);

            // Ids are 100 plus the index, so the third button gets 102.
            rb[i].setId(i + 100);
            rg.addView(rb[i]);
            i++;
        }
    }

    public static float getDpValue(Context context, int yourDpMeasure) {
        Resources r = context.getResources();
        // For example, 18 dp on a screen with density 2.0 gives 36.0 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, yourDpMeasure, r.getDisplayMetrics());
    }

    @Nullable
    public static Bitmap getBitmap(View view) {

        // Uses the measured size, so the view must already be measured. Bitmap.createBitmap throws
        // if either dimension is zero.
        Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Lays the view out at its current bounds before drawing it onto the bitmap's canvas.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(c);
        return b;

    }
}
