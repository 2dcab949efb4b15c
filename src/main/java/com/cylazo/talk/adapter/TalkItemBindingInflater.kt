/*
 * Wraps TalkItemBinding.inflate as a single function object that takes an inflater, an optional
 * parent and an attach flag, so it can be passed as a binding factory.
 */
package com.cylazo.talk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.TalkItemBinding

internal object TalkItemBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> TalkItemBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): TalkItemBinding {
        return TalkItemBinding.inflate(inflater, parent, attachToParent)
    }
}
