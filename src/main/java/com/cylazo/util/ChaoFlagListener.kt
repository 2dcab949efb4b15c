/*
 * Records in the shared boolean holder whether the given user's is_chao equals exactly 1; any
 * other value stores false.
 */
package com.cylazo.util

import com.cylazo.model.User
import kotlin.jvm.internal.Ref

private class ChaoFlagListener(private val isChao: Ref.BooleanRef) : (User) -> Unit {
    override fun invoke(user: User) {
        isChao.element = user.is_chao == 1
    }
}
