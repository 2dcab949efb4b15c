/*
 * Advances the ranking guide by one page per click: it bumps the shared index, then has DialogUtil
 * rebind the same dialog and binding to that entry of the list.
 */
package com.cylazo.ai.util

import android.app.Dialog
import android.content.Context
import android.view.View
import app.binding2.DialogRankingGuideBinding
import com.cylazo.model.RankingGuideModel
import com.cylazo.util.DialogUtil
import kotlin.jvm.internal.Ref

/**
 * The ranking guide's "next" button: moves the dialog on to the following page.
 */
class AiDialogClickListener(
    val index: Ref.IntRef,
    val list: ArrayList<RankingGuideModel>,
    val binding: DialogRankingGuideBinding,
    val context: Context,
    val dialog: Dialog,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The IntRef is held by reference, so the increment stays across clicks and is the same
        // index handed to bindRankingGuide.
        index.element++
        DialogUtil.bindRankingGuide(binding, context, index, list, dialog, list[index.element])
    }
}
