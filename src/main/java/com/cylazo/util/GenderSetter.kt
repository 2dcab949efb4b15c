/*
 * Copies a user's gender into the shared reference, storing an empty string when it is null.
 */
package com.cylazo.util

import com.cylazo.model.User
import kotlin.jvm.internal.Ref

class GenderSetter(private val gender: Ref.ObjectRef<String>) : Function1<User, Unit> {

    override fun invoke(it: User) {
        gender.element = it.gender ?: ""
    }

}
