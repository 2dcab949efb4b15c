package util

import com.cylazo.model.WordCharacter
import hanzi.writing.HanziWritingCharacterSpec

/** The writing board's input for this character: its text, pinyin, strokes and whether it plays first. */
fun WordCharacter.toCharacterSpec(): HanziWritingCharacterSpec =
    HanziWritingCharacterSpec(text, pinyin, data_json, autoplay)
