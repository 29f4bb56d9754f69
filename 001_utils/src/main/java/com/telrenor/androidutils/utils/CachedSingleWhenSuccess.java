/*
 * Shares a single run of the source Single with every subscriber and replays its success, while a
 * failure clears the cache so the source runs again.
 */
package com.telrenor.androidutils.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.Single;

public class CachedSingleWhenSuccess<T> {

    public CachedSingleWhenSuccess(@NonNull Single<T> source) {
        mSource = source;
    }

    public void clearCache() {
        mCache = null;
    }

    private @Nullable Single<T> mCache;
    private final @NonNull Single<T> mSource;

    public Single<T> get() {
        return Single.defer(() -> {
            if (mCache == null) {
                // On error mCache is reset, so the next subscription to get() builds a new cache
                // and does not replay the error.
                mCache = mSource.doOnError(throwable -> mCache = null).cache();
            }
            return mCache;
        });
    }
}
