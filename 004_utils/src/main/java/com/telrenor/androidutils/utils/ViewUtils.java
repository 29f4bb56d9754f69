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
     * @param show mode on which visibility of list of views will be changed.
     * @param views list of views that are to be manipulated.
     */
    public static void show(boolean show, View ... views){
        if(show){
            for (View view: views) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            for (View view: views) {
                // GONE rather than INVISIBLE, so hidden views take no layout space.
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @param condition object on whose nullability visibility is decided.
     * @param view view that is to be manipulated.
     */
    public static void visibilityOnNullability(@Nullable Object condition, @NonNull View view) {
        if (condition != null) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void visibilityOnCondition(boolean condition, @NonNull View view) {
        if (condition) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Sets visibility of view on the basis of emptiness of text and also sets the respective text.
     */
    public static boolean setTextOrHide(@Nullable String text, @NonNull TextView tv) {
        boolean condition = !TextUtils.isEmpty(text);
        if (condition) {
            tv.setText(text);
        }
        // Null or empty text hides the view and leaves its previous text in place.
        visibilityOnCondition(condition, tv);
        return condition;
    }

    /**
     * This method fills a RadioGroup with a radio button for every entry of options.
     */
    public static void createRadioGroup(Map<String, String> options, Activity context,
                                        RadioGroup rg, @ColorRes int textColor,
                                        @ColorRes int radioButtonSelector) {

        AppCompatRadioButton[] radioButtons = new AppCompatRadioButton[options.size()];
        int id = 0;
        int dp18 = context.getResources().getDimensionPixelSize(R.dimen.size18);
        // All buttons share this one params object.
        ViewGroup.LayoutParams radioButtonParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        for (String key : options.keySet()) {
            radioButtons[id] = new AppCompatRadioButton(context);
            radioButtons[id].setLayoutParams(radioButtonParams);
            radioButtons[id].setText(options.get(key));
            // The tag holds the key and the label shows the value, so a checked button maps back
            // to its key.
            radioButtons[id].setTag(key);
            radioButtons[id].setSupportButtonTintList(ContextCompat.getColorStateList(context, radioButtonSelector));
            radioButtons[id].setTextColor(context.getResources().getColor(textColor));
            radioButtons[id].setPadding(0, dp18, 0, dp18);
            // Ids start at 100, one per button, in the map's iteration order, so the first key
            // gets 100.
            radioButtons[id].setId(id + 100);
            rg.addView(radioButtons[id]);
            id++;
        }
    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param context  Context to get resources and device specific display metrics
     * @param yourDpMeasure A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return A float value to represent px equivalent to dp depending on device density
     */
    public static float dpToPx(Context context, int yourDpMeasure) {
        Resources r = context.getResources();
        // The result is not rounded; for example, 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                yourDpMeasure,
                r.getDisplayMetrics());
    }

    @Nullable
    public static Bitmap getBitmap(View v) {
        // Width and height come from the last measure pass, so this needs a measured view:
        // Bitmap.createBitmap throws if either is 0.
        Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Lays the view out at its current bounds so it draws at its own origin on the bitmap's
        // canvas.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }
}
