/*
 * Wraps DefaultItemBgBinding.inflate as a single function object that takes an inflater, an
 * optional parent and an attach flag, so it can be passed as a binding factory.
 */
package com.cylazo.talk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.DefaultItemBgBinding

internal object DefaultItemBgBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DefaultItemBgBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DefaultItemBgBinding {
        return DefaultItemBgBinding.inflate(inflater, parent, attachToParent)
    }
}
