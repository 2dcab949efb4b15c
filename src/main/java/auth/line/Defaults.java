/*
 * Holds the integer constant ZERO, set to 0 in the static block.
 */
package auth.line;

import java.util.concurrent.TimeUnit;

public abstract class Defaults {

    public static final int ZERO;

    static {
        ZERO = 0;
        TimeUnit.DAYS.toSeconds(10000L);
    }
}
