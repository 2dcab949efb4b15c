package com.cylazo.util

import android.view.View
import app.binding2.DialogUpdateInfoBinding
import com.cylazo.R
import kotlin.jvm.internal.Ref

/**
 * A sex box of the profile dialog (0: "1", 1: "2"): marks it chosen, unmarks the other, and
 * updates the save button (nationality and sex needed, an avatar too unless the user has one).
 */
class SexClickListener(
    private val gender: Ref.ObjectRef<String>,
    private val binding: DialogUpdateInfoBinding,
    private val nationality: Ref.ObjectRef<String>,
    private val selectedAvatar: Ref.ObjectRef<String>,
    private val hasAvatar: Boolean,
    private val sex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (sex == 0) {
            gender.element = "1"
            binding.dialogSex1.setBackgroundResource(R.drawable.sex_box_1)
            binding.dialogSex2.setBackgroundResource(R.drawable.nationality_box)
        } else {
            gender.element = "2"
            binding.dialogSex2.setBackgroundResource(R.drawable.sex_box_2)
            binding.dialogSex1.setBackgroundResource(R.drawable.nationality_box)
        }
        DialogUtil.updateUploadButtonAlpha(nationality, gender, selectedAvatar, binding, hasAvatar)
    }
}
