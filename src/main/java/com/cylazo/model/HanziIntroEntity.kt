/*
 * Holds an optional intro record (id, title, image, description) and a linked CharacterModel, and
 * is Serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class HanziIntroEntity(var id: String? = null,
                            var title: String? = null,
                            var image: String? = null,
                            var description: String? = null,
                            var hanzi: CharacterModel? = null
): Serializable
