/*
 * Describes one character as a data class whose properties all default to null, so any subset can
 * be supplied; it nests other model types and lists of itself (polyphonics, fragments,
 * interfere_hanzi).
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Only collect is a var, so it alone can change after construction; serializing needs every nested
 * type to be Serializable too.
 */
data class CharacterModel (
        val hanzi_id: Int?=null,
        val title: String?=null,
        val text: String?=null,
        val pinyin: String?=null,
        val audio: String?=null,
        val radical: String?=null,
        val image: String?=null,
        val image_night: String?=null,
        val text_chivox: String?=null,
        val polyphonic: Int?=null,
        val polyphonics: ArrayList<CharacterModel>?=null,
        val level: CharacterLevel?=null,
        val character: WordCharacter?=null,
        val words: ArrayList<LessonWordGrammarEntity>?=null,
        val show_words_more: Int?=null,
        val fragments: ArrayList<CharacterModel>?=null,
        val interfere_hanzi: ArrayList<CharacterModel>?=null,
        val translation: Translation?=null,
        var collect: Collect?=null,
        val mastery: Int?=null
):Serializable
