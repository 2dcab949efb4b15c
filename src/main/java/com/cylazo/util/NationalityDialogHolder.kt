package com.cylazo.util

import android.app.Dialog
import app.binding2.DialogUpdateInfoBinding
import androidx.camera.video.internal.muxer.CashOutDialogAction
import country.CountryItem
import kotlin.jvm.internal.Ref

/**
 * The profile dialog's state a nationality pick changes: its views ([binding]), the nationality code
 * ([nameRef]) and the two other values the save button waits for ([codeRef], [flagRef]; [enabled]:
 * the user already has an avatar), as SexClickListener holds them.
 */
class NationalityDialogHolder(
    val binding: DialogUpdateInfoBinding,
    val nameRef: Ref.ObjectRef<String>,
    val codeRef: Ref.ObjectRef<String>,
    val flagRef: Ref.ObjectRef<String>,
    val enabled: Boolean
) {
    /** The country at [position] of [items] becomes the nationality; the list [dialog] closes. */
    fun updateNationality(position: Int, items: ArrayList<CountryItem>, dialog: Dialog) {
        CashOutDialogAction(this, position, items, dialog, 2).invoke()
    }
}
