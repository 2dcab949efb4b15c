/*
 * Holds the resource IDs of the app's XML resources as static int fields.
 */
package com.cylazo;

public final class R$xml {
    public static int clock_app_widget_info = 2132148225;
    public static int my_file_paths = 2132148234;
    public static int network_security_config = 2132148235;

    private R$xml() {
    }
}
