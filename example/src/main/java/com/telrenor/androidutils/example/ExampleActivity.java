/*
 * Builds a screen in code with a three-option RadioGroup from the library and a Share button below
 * it. Tapping the button renders the RadioGroup to a JPEG in the cache folder and shares it
 * through a FileProvider URI. The authority is a parameter of share, so a caller can pass a
 * different authority and get false back instead of starting anything.
 */
package com.telrenor.androidutils.example;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.telrenor.androidutils.utils.ShareUtils;
import com.telrenor.androidutils.utils.ViewUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows a RadioGroup built by the library and shares it as an image through this app's
 * FileProvider.
 */
public class ExampleActivity extends AppCompatActivity {
    /**
     * Must match the FileProvider authority the app declares; the tests compare the shared URI
     * against this value.
     */
    static final String AUTHORITY = "com.telrenor.androidutils.example.fileprovider";

    /**
     * Package-private so tests can reach the group and its parent layout; it stays null until
     * onCreate runs.
     */
    RadioGroup sizes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> options = new LinkedHashMap<>();
        options.put("s", "Small");
        options.put("m", "Medium");
        options.put("l", "Large");
        sizes = new RadioGroup(this);
        // The LinkedHashMap keeps Small, Medium and Large in insertion order as the buttons are
        // added.
        ViewUtils.createRadioGroup(options, this, sizes, android.R.color.black, android.R.color.holo_blue_dark);

        Button share = new Button(this);
        share.setText("Share");
        // The listener reads sizes when it is clicked, so it always shares the group created
        // above.
        share.setOnClickListener(view -> share("Pick a size", AUTHORITY));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The group is added first and the button second, and the test finds the button at child
        // index 1 by that order.
        layout.addView(sizes);
        layout.addView(share);
        setContentView(layout);
    }

    /** Writes the sizes as a JPEG into the cache folder that res/xml/shared_paths.xml names. */
    boolean share(String text, String authority) {
        // The view is written to getCacheDir()/shared/sizes.jpg, and the result of
        // shareViewAsImage is passed back to the caller.
        return ShareUtils.shareViewAsImage(this, text, sizes, getCacheDir(), "shared", "sizes.jpg", authority);
    }
}
