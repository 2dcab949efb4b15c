/*
 * Converts between decimal seconds and a pair of epoch seconds plus nanoseconds. applyParts splits
 * a BigDecimal into whole seconds and a nanosecond fraction and passes both to the given function;
 * toDecimal joins the two parts back into a BigDecimal with nine fraction digits, or one for zero.
 */
package app.time;

import com.fasterxml.jackson.core.io.NumberInput;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.function.BiFunction;

public abstract class DecimalTimestamps {
    static {
        new BigDecimal(1000000000L);
    }

    public static Object applyParts(BigDecimal value, BiFunction function) {
        long epochSeconds;
        BigDecimal nanos = value.scaleByPowerOfTen(9);
        // diff counts the integer digits of the nanosecond value: 1.5 becomes 1.5E9 with precision
        // 2 and scale -8, so diff is 10; 1E-10 becomes 0.1, so diff is 0 and both parts are 0.
        int diff = nanos.precision() - nanos.scale();
        int fraction;
        if (diff <= 0 || value.scale() < -63) {
            epochSeconds = 0L;
            fraction = 0;
        } else {
            epochSeconds = value.longValue();
            BigDecimal epochNanos = BigDecimal.valueOf(epochSeconds).scaleByPowerOfTen(9);
            // For 1.5 this gives 1 second and 1.5E9 - 1E9 = 500000000 nanoseconds.
            fraction = nanos.subtract(epochNanos).intValue();
            // negative seconds above Instant.MIN keep a positive fraction
            if (Instant.MIN.getEpochSecond() < epochSeconds && epochSeconds < 0) {
                fraction = Math.abs(fraction);
            }
        }
        return function.apply(epochSeconds, fraction);
    }

    public static BigDecimal toDecimal(int nano, long epochSec) {
    	long nanoSeconds = (long)nano;
        if (nanoSeconds == 0) {
            if (epochSec == 0) {
                return BigDecimal.ZERO.setScale(1); // 1 fraction digit for 0.0 instead of the usual 9
            }
            // For 5 seconds and no nanoseconds this gives 5.000000000.
            return BigDecimal.valueOf(epochSec).setScale(9);
        }
        // Builds the seconds, a dot and the nanoseconds, so 3 seconds and 5000 nanoseconds become
        // 3.000005000.
        StringBuilder sb = new StringBuilder(20);
        sb.append(epochSec);
        sb.append('.');

        if (nanoSeconds == 0L) {
            if (epochSec == 0L) {
                return NumberInput.parseBigDecimal("0.0", false); // special case where scale of 1 needed
            }
            sb.append("000000000");
            return NumberInput.parseBigDecimal(sb.toString(), false);
        }
        // left-pad the nanosecond digits to nine places
        StringBuilder nanoDigits = new StringBuilder(9);
        nanoDigits.append(nano);
        for (int len = 9 - nanoDigits.length(); len > 0; --len) {
            sb.append('0');
        }
        sb.append(nanoDigits);
        return NumberInput.parseBigDecimal(sb.toString(), false);
    }
}
