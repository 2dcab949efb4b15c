/*
 * Holds nullable lesson fields, three Int settings and two lists of CharacterModel, all defaulting
 * to null.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Java serialization needs each CharacterModel in both lists to be serializable.
 */
data class CharacterData(
    val lesson_id: String? = null,
    val type: String? = null,
    val strategy: Int? = null,
    val try_position: Int? = null,
    val allow_character_input: Int? = null,
    val hanzi_list: ArrayList<CharacterModel>? = null,
    val interfere_hanzi: ArrayList<CharacterModel>? = null
): Serializable
