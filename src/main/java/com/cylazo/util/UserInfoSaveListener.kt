/*
 * Handles a country pick in the update-info dialog. It stores the country code in the shared
 * holder and shows the country's name and icon in the nationality row, then passes every shared
 * holder and the binding to DialogUtil.showSelectedItems.
 */
package com.cylazo.util

import android.app.Dialog
import app.ui3.setTextColorRes
import ui.show as visible
import com.cylazo.ext.loadImage
import kotlin.jvm.internal.Ref
import country.CountryItem
import app.binding2.DialogUpdateInfoBinding as DialogUploadBinding

class UserInfoSaveListener(
    private val codeRef: Ref.ObjectRef<String?>,
    private val binding: DialogUploadBinding,
    private val nameRef: Ref.ObjectRef<String?>,
    private val iconRef: Ref.ObjectRef<String?>,
    private val selected: Boolean
) :
    DialogUtil.CountryPickListener {
    override fun onCountryPicked(position: Int, model: CountryItem, dialog: Dialog) {
        // A null code becomes an empty string, so after any pick the holder is never null.
        codeRef.element = model.code ?: ""
        // color resource id
        binding.dialogNationalityText.setTextColorRes(2131099974)
        binding.dialogNationalityText.text = model.name ?: ""
        binding.dialogNationalityIcon.loadImage(model.icon)
        binding.dialogNationalityIcon.visible()
        DialogUtil.showSelectedItems(codeRef, nameRef, iconRef, selected, binding)
    }
}
