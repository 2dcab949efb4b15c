package app.font

/**
 * Pinyin color index preferences.
 * Stored in fontPinyinColorIndex key.
 */
object PinyinColorPrefs {
    /**
     * Current pinyin color index, default 1.
     */
    @Volatile
    var pinyinColorIndex: Int = com.huawei.hms.adapter.PrefsHelper.getInt(0, 1, "CylaZo", "fontPinyinColorIndex")
}
