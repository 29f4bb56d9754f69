/*
 * Finds the fragment on top of a FragmentManager back stack and uses it, or else the activity, to
 * name the current screen by its simple class name.
 */
package com.telrenor.androidutils.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public class Fragments {
    public static @Nullable
    Fragment getTopFragment(FragmentManager fragmentManager) {
        int count = fragmentManager.getBackStackEntryCount();
        if (count == 0)
            return null;

        // The top entry is looked up through its back-stack name used as a fragment tag, so a
        // fragment is found only when its transaction was named with the same tag it was added
        // under; otherwise null.
        FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(count - 1);
        return fragmentManager.findFragmentByTag(backEntry.getName());
    }

    public static @Nullable
    Fragment getTopFragment(AppCompatActivity context) {
        return getTopFragment(context.getSupportFragmentManager());
    }

    public static @NonNull
    String getFragmentOrActivityName(Context context) {
        // A context that is not an AppCompatActivity, such as an application context, yields this
        // empty string.
        String screenName = "";
        if (context instanceof AppCompatActivity) {
            Fragment topFragment = Fragments.getTopFragment(((AppCompatActivity) context).getSupportFragmentManager());
            if (topFragment != null) {
                screenName = topFragment.getClass().getSimpleName();
            } else {
                screenName = context.getClass().getSimpleName();
            }
        }
        return screenName;
    }
}
