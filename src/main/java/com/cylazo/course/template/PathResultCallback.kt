package com.cylazo.course.template

import kotlin.jvm.internal.Ref

/** Keeps the path an audio conversion hands back (kind 4: the word card's converted recording). */
class PathResultCallback(private val path: Ref.ObjectRef<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(result: String) {
        path.element = result
    }
}
