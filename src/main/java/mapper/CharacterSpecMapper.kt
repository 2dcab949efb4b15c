package mapper

import com.cylazo.model.WordCharacter
import hanzi.writing.HanziWritingCharacterSpec

/** The writing board's input for a lesson character: its text, pinyin, stroke data and autoplay. */
fun WordCharacter.toCharacterSpec(): HanziWritingCharacterSpec = HanziWritingCharacterSpec(text, pinyin, data_json, autoplay)
