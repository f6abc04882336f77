/*
 * BigDecimal constants for range filters: zero as the lower bound, and an upper limit equal to the
 * largest int cent amount converted by fromCents.
 */
package app.filters.data;

import java.math.BigDecimal;

import price.PriceConversionKt;

public final class Decimals {
    public static final BigDecimal LIMIT;
    public static final BigDecimal ZERO;
    // The bounds a range filter starts with.
    public static final BigDecimal MIN_VALUE;
    public static final BigDecimal MAX_VALUE;

    static {
        BigDecimal zero = new BigDecimal(0.0D);
        ZERO = zero;
        BigDecimal hundred = new BigDecimal(100.0D);
        // Integer.MAX_VALUE, 2147483647 cents, is passed through fromCents to give the largest
        // supported amount.
        LIMIT = PriceConversionKt.fromCents(Integer.MAX_VALUE);
        MIN_VALUE = ZERO;
        MAX_VALUE = LIMIT;
    }
}
