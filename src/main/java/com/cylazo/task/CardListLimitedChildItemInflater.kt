/*
 * Adapts CardListItemBinding.inflate as a three-argument function object, passing the inflater,
 * optional parent and attach flag through unchanged.
 */
package com.cylazo.task

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.CardListItemBinding

internal object CardListLimitedChildItemInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CardListItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardListItemBinding {
        return CardListItemBinding.inflate(inflater, parent, attachToParent)
    }
}
