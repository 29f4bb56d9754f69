/*
 * Starts Android share intents, either for plain text through a chooser or for a snapshot of a
 * view saved as a JPEG file and exposed through a FileProvider content URI.
 */
package com.telrenor.androidutils.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import timber.log.Timber;

public class ShareUtils {

    public static boolean shareViewAsImage(@NonNull Context context, @NonNull String shareText, @NonNull View view, @NonNull File fileDirectoryWhereToStore, @NonNull String folderNameInsideFileDirectory, @NonNull String fileName, @NonNull String authority) {
        try {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // The drawing cache gives the view's current rendering as a bitmap.
            Bitmap bitmap = view.getDrawingCache();
            bitmap = ImageUtils.resize(bitmap, 1024, 1024);

            File filePath = new File(fileDirectoryWhereToStore, folderNameInsideFileDirectory);
            //noinspection ResultOfMethodCallIgnored
            filePath.mkdirs();
            FileOutputStream stream = new FileOutputStream(new File(filePath, fileName));

            // Written as JPEG at quality 80; an existing file of the same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.close();

            File imagePath = new File(fileDirectoryWhereToStore, folderNameInsideFileDirectory);
            File newFile = new File(imagePath, fileName);
            // The authority must match a FileProvider whose paths cover this directory, or
            // getUriForFile throws IllegalArgumentException, which is caught and returns false.
            Uri contentUri = FileProvider.getUriForFile(context, authority, newFile);

            Intent intent = new Intent(Intent.ACTION_SEND);
            // The MIME type comes from the provider for the saved file name, e.g. image/jpeg for a
            // .jpg name.
            intent.setType(context.getContentResolver().getType(contentUri));
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // Lets the receiving app read the content URI without its own storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            // Started through the view's context, not the context argument, and with no chooser.
            view.getContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    public static void shareString(@NonNull Context context, @NonNull String share, @NonNull String title) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, share);
        // The chooser shows title and appears even when a default sharing app is set.
        context.startActivity(Intent.createChooser(sharingIntent, title));
    }
}
