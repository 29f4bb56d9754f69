package com.telrenor.androidutils.utils;

import android.graphics.Bitmap;

public class ImageUtils {
    /**
     * Scales the image to fit within maxWidth by maxHeight, keeping its aspect ratio. An image that
     * already fits is returned as it is.
     */
    public static Bitmap resize(Bitmap image, int maxWidth, int maxHeight) {
        int width = image.getWidth();
        int height = image.getHeight();
        if (width <= maxWidth && height <= maxHeight)
            return image;
        float ratio = Math.min((float) maxWidth / width, (float) maxHeight / height);
        return Bitmap.createScaledBitmap(image, Math.round(width * ratio), Math.round(height * ratio), true);
    }
}
