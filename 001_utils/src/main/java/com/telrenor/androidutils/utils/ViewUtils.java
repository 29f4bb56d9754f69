/*
 * View helpers that switch visibility between VISIBLE and GONE from a flag or a null check, set
 * text or hide a TextView, build radio buttons from a map, convert dp to pixels and draw a view
 * into a bitmap.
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
    /**
     * Uses GONE, not INVISIBLE, so hidden views take no layout space.
     */
    public static void show(boolean show, View... views) {
        if (show) {
            for (View view : views)
                view.setVisibility(View.VISIBLE);
        } else {
            for (View view : views)
                view.setVisibility(View.GONE);
        }
    }

    public static void visibilityOnNullability(@Nullable Object condition, @NonNull View view) {
        if (condition != null)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    public static void visibilityOnCondition(boolean condition, @NonNull View view) {
        if (condition)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    /**
     * Text is set only when non-empty, so a hidden TextView keeps its earlier text; the return
     * value tells whether the view is now visible.
     */
    public static boolean setTextOrHide(@Nullable String text, @NonNull TextView tv) {
        boolean condition = !TextUtils.isEmpty(text);
        if (condition)
            tv.setText(text);

        visibilityOnCondition(condition, tv);

        return condition;
    }

    public static void createRadioGroup(Map<String, String> options,
                                        Activity context, RadioGroup rg,
                                        @ColorRes int textColor,
                                        @ColorRes int radioButtonSelector) {
        AppCompatRadioButton[] radioButtons = new AppCompatRadioButton[options.size()];
        int i = 0;
        // The same vertical padding, from the size18 dimension, is used above and below each
        // button.
        int dp18 = context.getResources().getDimensionPixelSize(R.dimen.size18);

        // A single params object is shared by every button: full width, height wrapped to content.
        ViewGroup.LayoutParams radioButtonParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        // Buttons are added in the map's key iteration order; each value is the label and each key
        // is the tag, so callers read the checked button's tag to get its key.
        for (String id : options.keySet()) {
            radioButtons[i] = new AppCompatRadioButton(context);
            radioButtons[i].setLayoutParams(radioButtonParams);
            radioButtons[i].setText(options.get(id));
            radioButtons[i].setTag(id);
            radioButtons[i].setSupportButtonTintList(ContextCompat.getColorStateList(context, radioButtonSelector));
            radioButtons[i].setTextColor(context.getResources().getColor(textColor));
            radioButtons[i].setPadding(0, dp18, 0, dp18);
            // Ids count up from 100 in insertion order, e.g. the third entry gets id 102.
            radioButtons[i].setId(i + 100);
            rg.addView(radioButtons[i]);
            i++;
        }
    }

    public static float getDpValue(Context context, int yourDpMeasure) {
        Resources resources = context.getResources();
        // Scales by the display density, e.g. 18 dp on a screen of density 2.0 gives 36.0 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, yourDpMeasure, resources.getDisplayMetrics());

    }

    @Nullable
    public static Bitmap getBitmap(View view) {
        // The view must already be measured; createBitmap throws IllegalArgumentException when
        // either measured size is zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Lays the view out again at its current bounds before it is drawn onto the bitmap's
        // canvas.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);

        return bitmap;
    }

}
