/*
 * Passes the inflater, optional parent and attach flag unchanged to CardSetItemBinding.inflate, so
 * it fits anywhere a three-argument inflate function is expected.
 */
package com.cylazo.task

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.CardSetItemBinding

/**
 * Function object for CardSetItemBinding::inflate.
 */
internal object CardSetItemInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CardSetItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardSetItemBinding {
        return CardSetItemBinding.inflate(inflater, parent, attachToParent)
    }
}
