package country

import android.icu.text.Transliterator

/** Writes a country name in Latin letters (Chinese names as pinyin), for its section letter. */
class NameConverter {
    private val toLatin: Transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    fun convert(text: String?): String = toLatin.transliterate(text ?: "")
}
