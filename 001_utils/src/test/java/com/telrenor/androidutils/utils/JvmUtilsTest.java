/*
 * Plain JUnit tests, with no Android runner, for the helpers that need no live Android framework:
 * a cached Single, collection helpers, date conversion, lenient integer parsing and a check on
 * permission results.
 */
package com.telrenor.androidutils.utils;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class JvmUtilsTest {

    @Test
    public void cachedSingleSharesSuccessButRetriesAfterError() {
        AtomicInteger subscriptions = new AtomicInteger();
        // defer runs the lambda once per subscription, so the first subscription fails and each
        // later one emits the running subscription count.
        CachedSingleWhenSuccess<Integer> cached = new CachedSingleWhenSuccess<>(Single.defer(() ->
                subscriptions.incrementAndGet() == 1 ? Single.error(new IOException()) : Single.just(subscriptions.get())));

        // After the error the cache stays empty, so the second get() subscribes again and receives
        // 2.
        cached.get().test().assertError(IOException.class);
        cached.get().test().assertValue(2);
        // The third get() reuses the cached success, so the count stays at 2.
        cached.get().test().assertValue(2);
        assertEquals(2, subscriptions.get());
        // Clearing the cache forces a new subscription, which then emits 3.
        cached.clearCache();
        cached.get().test().assertValue(3);
    }

    @Test
    public void collectionsFilterMapAndIsEmpty() throws Exception {
        LinkedList<Integer> numbers = new LinkedList<>(Arrays.asList(1, 2, 3, 4));
        LinkedList<Integer> even = Collections.filter(numbers, (Integer n) -> n % 2 == 0);
        // filter builds its result as a new instance of the input's own class, so a LinkedList
        // comes back as a LinkedList.
        assertEquals(LinkedList.class, even.getClass());
        assertEquals(Arrays.asList(2, 4), even);
        // Arrays.asList's class has no no-argument constructor.
        assertNull(Collections.filter(Arrays.asList(1, 2), (Integer n) -> true));

        assertEquals(Arrays.asList("#1", "#2"), Collections.map(Arrays.asList(1, 2), n -> "#" + n));

        assertTrue(Collections.isEmpty(null));
        assertTrue(Collections.isEmpty(new ArrayList<>()));
        assertFalse(Collections.isEmpty(numbers));
    }

    @Test
    public void dateTimeUtils() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2021, Calendar.MARCH, 5);
        // clear() first resets every field, so this value is local midnight at the start of 5
        // March 2021.
        long midnight = calendar.getTimeInMillis();

        // Arguments go as day, month, year, with the month starting at 1, so March is passed as 3.
        assertEquals(midnight, DateTimeUtils.convertIntoEpoc(5, 3, 2021));
        // month() returns Calendar's zero-based index, so March is 2 even though 3 was passed in
        // above.
        assertEquals(2, DateTimeUtils.month(midnight));
        assertEquals("March", DateTimeUtils.monthName(midnight));
    }

    @Test
    public void parseIntGivesZeroForNullEmptyAndNonNumeric() {
        assertEquals(42, Integers.parseInt("42"));
        // Null, empty and non-numeric input all give 0 instead of throwing an exception.
        assertEquals(0, Integers.parseInt(null));
        assertEquals(0, Integers.parseInt(""));
        assertEquals(0, Integers.parseInt("4x2"));
    }

    @Test
    public void atLeastOnePermissionGranted() {
        assertTrue(PermissionUtils.atLeastOnePermissionGranted(new int[]{PERMISSION_DENIED, PERMISSION_GRANTED}));
        assertFalse(PermissionUtils.atLeastOnePermissionGranted(new int[]{PERMISSION_DENIED}));
        // An empty results array counts as nothing granted.
        assertFalse(PermissionUtils.atLeastOnePermissionGranted(new int[0]));
    }
}
