package com.cylazo.util

import app.binding2.DialogUpdateInfoBinding
import kotlin.jvm.internal.Ref

/**
 * Hears a step's answer: `invoke(1)` when the user agreed, `invoke(0)` when the dialog went away.
 * Built with the profile dialog's state it is also the avatar list's tap: the tapped avatar is
 * kept and the save button's readiness redrawn.
 */
open class ContinuationCallback() {

    private var selectedAvatar: Ref.ObjectRef<String>? = null
    private var nationality: Ref.ObjectRef<String>? = null
    private var gender: Ref.ObjectRef<String>? = null
    private var binding: DialogUpdateInfoBinding? = null
    private var hasAvatar = false

    constructor(
        selectedAvatar: Ref.ObjectRef<String>,
        nationality: Ref.ObjectRef<String>,
        gender: Ref.ObjectRef<String>,
        binding: DialogUpdateInfoBinding,
        hasAvatar: Boolean
    ) : this() {
        this.selectedAvatar = selectedAvatar
        this.nationality = nationality
        this.gender = gender
        this.binding = binding
        this.hasAvatar = hasAvatar
    }

    open fun invoke(result: Int) {}

    open fun invoke(position: Int, url: String) {
        val selected = selectedAvatar ?: return
        selected.element = url
        DialogUtil.updateUploadButtonAlpha(nationality!!, gender!!, selected, binding!!, hasAvatar)
    }
}
