package com.cylazo.course.template

import com.cylazo.model.User
import kotlin.jvm.internal.Ref

// Stores the received value in ref; kind 7 receives a User and stores its gender
class StringRefSetter(
    private val ref: Ref.ObjectRef<String>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 7 stores a null gender as an empty string, and any other kind expects p1 to
            // already be a String.
            7 -> ref.element = (p1 as User).gender.orEmpty()
            else -> ref.element = p1 as String
        }
    }
}
