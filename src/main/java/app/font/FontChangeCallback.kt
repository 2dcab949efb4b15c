package app.font

import com.cylazo.font.FontChangeType
import com.cylazo.font.FontScaleLevel

/**
 * Small utility class to implement FontChangeListener as a simple callback.
 */
class FontChangeCallback(
    @JvmField val callback: (level: FontScaleLevel, type: FontChangeType) -> Unit
) : FontChangeListener {
    /**
     * Never read or written in this class; whatever meaning it carries is set by callers holding
     * the instance.
     */
    @JvmField
    var flag: Boolean = false

    override fun onFontChanged(level: FontScaleLevel, type: FontChangeType) {
        callback(level, type)
    }
}
