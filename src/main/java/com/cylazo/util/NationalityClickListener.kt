/*
 * Each tap of the nationality row builds a new bottom list dialog, starts loading its entries and
 * shows the dialog. CountryListCallBack receives the answer and fills listBinding. The holder
 * carries the profile dialog's refs so that a confirmed pick can update them.
 */
package com.cylazo.util

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.compose.animation.CountryComparator
import app.binding2.DialogCountryBinding
import app.binding2.DialogUpdateInfoBinding
import com.cylazo.R
import com.cylazo.api.BasisApi
import com.cylazo.base.App
import com.jalvemex.library.base.BaseActivity
import country.CountryItem
import country.NameConverter
import kotlin.jvm.internal.Ref
import stack.ActivityStack

/**
 * The profile dialog's nationality row: opens the nationality list (GET /basis/nationalities, sorted
 * by letter with a side bar); a picked row, once confirmed, becomes [nationality] and updates the
 * dialog ([NationalityDialogHolder] with [gender], [selectedAvatar] and [hasAvatar]).
 */
class NationalityClickListener(
    private val context: Context,
    private val nationality: Ref.ObjectRef<String>,
    private val binding: DialogUpdateInfoBinding,
    private val gender: Ref.ObjectRef<String>,
    private val selectedAvatar: Ref.ObjectRef<String>,
    private val hasAvatar: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val listBinding = DialogCountryBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        val holder = NationalityDialogHolder(binding, nationality, gender, selectedAvatar, hasAvatar)
        val back = CountryListCallBack(
            ArrayList(), NameConverter(), ActivityStack, ArrayList<CountryItem>(), CountryComparator(3),
            context, listBinding, holder, dialog
        )
        // The request starts before the dialog is set up, so its answer goes to back whether or
        // not the dialog ends up shown.
        BasisApi.loadBasisList(2, back)
        listBinding.dialogCountryClose.setOnClickListener(CloseDialogClickListener(dialog, 10))
        // The dialog takes the full screen width and nine tenths of the height, anchored to the
        // bottom: on a screen 2000 px tall the list is 1800 px tall.
        DialogUtil.setupDialogWindow(
            context, dialog, listBinding.root, R.style.anim_bottom, App.screenWidth, App.screenHeight * 9 / 10, Gravity.BOTTOM, true
        )
        val activity = context as? BaseActivity
        // Only a BaseActivity that is neither finishing nor destroyed shows the dialog. Any other
        // context leaves it unshown.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
        }
    }
}
