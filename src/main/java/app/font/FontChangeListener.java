/*
 * Callback receiving a FontScaleLevel and a FontChangeType when fonts change.
 */
package app.font;

import com.cylazo.font.FontChangeType;
import com.cylazo.font.FontScaleLevel;

public interface FontChangeListener {
    void onFontChanged(FontScaleLevel level, FontChangeType type);
}
