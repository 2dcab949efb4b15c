/*
 * Holds two dimension resource ids as static fields in a holder that cannot be instantiated.
 */
package com.jalvemex.library;

public final class R$dimen {
    public static int image_round = 2131165411;
    public static int status_bar_height = 2131166411;

    private R$dimen() {
    }
}
