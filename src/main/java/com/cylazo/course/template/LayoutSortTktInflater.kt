/*
 * Exposes LayoutSortTktBinding.inflate as a function object that takes an inflater, an optional
 * parent and an attach-to-root flag.
 */
package com.cylazo.course.template

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.LayoutSortTktBinding

internal object LayoutSortTktInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutSortTktBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): LayoutSortTktBinding {
        return LayoutSortTktBinding.inflate(inflater, parent, attachToRoot)
    }
}
