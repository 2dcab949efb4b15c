/*
 * Holds one final reference to a TextBookActivity, set at construction.
 */
package com.cylazo.course;

public final class TextBookHolder {
    public final TextBookActivity activity;

    public TextBookHolder(TextBookActivity activity) {
        this.activity = activity;
    }
}
