package pinyin

/**
 * The section letter of a name already written in Latin letters: its first letter, upper case, or
 * null when it starts with anything else. [capacity] and [flags] are the caller's settings
 * (DialogUtil passes 8 and 0) and change nothing here.
 */
class HanyuPinyinConverter(val capacity: Int, val flags: Byte) {

    fun toPinyin(text: String?): String? =
        text?.trim()?.firstOrNull()?.uppercaseChar()?.takeIf { it in 'A'..'Z' }?.toString()
}
