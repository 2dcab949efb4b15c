package mapper

import com.cylazo.model.WordCharacter
import hanzi.writing.HanziWritingCharacterSpec
import util.toCharacterSpec as characterSpec

/** The writing board's input for this character (util.toCharacterSpec). */
fun WordCharacter.toCharacterSpec(): HanziWritingCharacterSpec = characterSpec()
