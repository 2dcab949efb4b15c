/*
 * Handles taps on a word review entry. Mode 0 gathers the word's characters into
 * WordCharacterDialogFragment, and any other mode opens the mastery dialog. The two constructors
 * differ only in argument order.
 */
package com.cylazo.course.template

import android.os.Bundle
import android.view.View
import com.cylazo.base.MyBaseActivity
import com.cylazo.course.fragment.WordCharacterDialogFragment
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.WordCharacter
import com.cylazo.util.DialogUtil

class WordClickListener(
    private val mode: Int,
    private val host: WordReviewCard,
    private val entry: LessonWordGrammarEntity,
) : View.OnClickListener {

    /** Opens the mastery dialog */
    constructor(host: WordReviewCard, entry: LessonWordGrammarEntity) : this(1, host, entry)

    /** Opens the dialog with the word's characters */
    constructor(entry: LessonWordGrammarEntity, host: WordReviewCard) : this(0, host, entry)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val chars = arrayListOf<WordCharacter>()
                // Characters are collected in text order, once per occurrence. Text 好好 with one 好
                // entry yields it twice, and characters without an entry are skipped.
                entry.text?.toCharArray()?.forEach { ch ->
                    entry.characters?.forEach { hanzi ->
                        if (ch.toString() == hanzi.text) chars.add(hanzi)
                    }
                }
                // Hides the coin display. The host's context is cast to MyBaseActivity, so the
                // card must sit in one or the cast throws.
                WordCharacterDialogFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("showCoin", false)
                        putSerializable("datas", chars)
                    }
                }.show(
                    (host.context as MyBaseActivity).supportFragmentManager,
                    ""
                )
            }
            else -> {
                // A missing mastery is shown as 0.
                DialogUtil.showMasterInfoDialog(
                    host.context,
                    entry.mastery ?: 0,
                    entry.master?.created_at,
                )
            }
        }
    }
}
