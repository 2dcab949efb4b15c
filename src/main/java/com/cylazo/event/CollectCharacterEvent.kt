/*
 * Wraps a single CharacterModel as its only read-only property.
 */
package com.cylazo.event

import com.cylazo.model.CharacterModel

class CollectCharacterEvent(val model: CharacterModel)
