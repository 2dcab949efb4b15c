package com.cylazo.util

import kotlin.jvm.internal.Ref
import app.binding2.DialogUpdateInfoBinding as DialogUploadBinding

class NationalitySelectHandler(private val avatar: Ref.ObjectRef<String>, private val nationalityId: Ref.ObjectRef<String>, private val gender: Ref.ObjectRef<String>, private val hasAvatar: Boolean, private val binding: DialogUploadBinding) : Function1<String, Unit> {

    override fun invoke(str: String) {
        // The chosen string is stored as the nationality id before the selection summary is redrawn with
        // all three values.
        nationalityId.element = str
        DialogUtil.showSelectedItems(nationalityId, gender, avatar, hasAvatar, binding)
    }

}
