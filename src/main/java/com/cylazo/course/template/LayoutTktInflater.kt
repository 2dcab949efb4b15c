/*
 * Function object that inflates TktBinding, so it can be passed wherever a binding factory of this
 * shape is expected.
 */
package com.cylazo.course.template

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.TktBinding

internal object LayoutTktInflater : (LayoutInflater, ViewGroup?, Boolean) -> TktBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TktBinding =
        TktBinding.inflate(inflater, parent, attachToParent)
}
