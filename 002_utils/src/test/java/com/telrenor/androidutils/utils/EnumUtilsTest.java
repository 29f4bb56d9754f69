/*
 * Checks that EnumUtils.getEnumByCode finds a constant by a code drawn from each constant,
 * returning the first match in declaration order or null.
 */
package com.telrenor.androidutils.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class EnumUtilsTest {
    enum Size {
        /**
         * SMALL and LITTLE share the code "s" so the test can show which one wins when two
         * constants match.
         */
        SMALL("s"), MEDIUM("m"), LITTLE("s");

        final String code;

        Size(String code) {
            this.code = code;
        }
    }

    @Test
    public void getEnumByCodeGivesFirstMatchOrNull() {
        assertSame(Size.MEDIUM, EnumUtils.getEnumByCode(Size.class, "m", size -> size.code));
        // SMALL is declared before LITTLE, so the first match in declaration order is expected.
        assertSame(Size.SMALL, EnumUtils.getEnumByCode(Size.class, "s", size -> size.code));
        assertNull(EnumUtils.getEnumByCode(Size.class, "x", size -> size.code));
    }
}
