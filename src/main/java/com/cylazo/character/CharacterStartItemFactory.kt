package com.cylazo.character

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.CharacterItemBinding

/** Makes a row of the character start page's grid (one character card). */
class CharacterStartItemFactory : (LayoutInflater, ViewGroup, Boolean) -> CharacterItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): CharacterItemBinding =
        CharacterItemBinding.inflate(inflater, parent, attach)
}
