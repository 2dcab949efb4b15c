package app.font

import com.cylazo.base.AppContextHolder
import com.cylazo.font.FontScaleLevel

/**
 * 字体缩放偏好设置.
 * Stored in fontSize key.
 * Default = L1.
 */
object FontScalePrefs {
    /**
     * Current font scale level, default L1.
     */
    @Volatile
    var currentLevel: FontScaleLevel = run {
        // Read once, when the object is first touched; later writes to the stored float do not
        // update this field.
        val stored = AppContextHolder.getApp()
            .getSharedPreferences("CylaZo", 0)
            .getFloat("fontSize", FontScaleLevel.L1.value)
        // Exact float equality against each level's value; any stored number that matches no
        // level, such as one saved by older scaling, falls back to L1.
        FontScaleLevel.entries.find { it.value == stored } ?: FontScaleLevel.L1
    }
}
