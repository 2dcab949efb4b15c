/*
 * Callbacks for checking text, playing a URL into a PlayViewItem, selecting two strings, and
 * closing.
 */
package com.cylazo.ailesson.view;

import com.cylazo.course.playview.PlayViewItem;

public interface AiLessonPlayListener {
    boolean onCheck(String text, boolean checked);

    void onPlay(String url, PlayViewItem playViewItem);

    void close();

    void onSelect(String first, String second);
}
