package com.cylazo.character

import app.adapter.LambdaBindingAdapter
import com.cylazo.model.CharacterModel

/** The collect list rows are CharacterModel items; any other row has no character id. */
internal val Any.hanzi_id: Int?
    get() = (this as? CharacterModel)?.hanzi_id

internal fun LambdaBindingAdapter.notifyDataChanged() {
    notifyDataSetChanged()
}
