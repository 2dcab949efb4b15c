/*
 * Builds a title-and-text dialog that appears only after the word's details load, so its show()
 * override does not show at once. It hides the confirm button, sets up the window and starts the
 * request. The success callback fills the title and content, then shows the dialog through
 * showLoaded.
 */
package com.cylazo.ext

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import app.binding2.DialogSimpleBinding
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.api.ReviewApi
import com.cylazo.base.App
import com.cylazo.review.model.ReviewWordDetailsModel
import com.cylazo.util.CloseDialogClickListener
import com.cylazo.util.DialogUtil
import com.jalvemex.library.base.BaseActivity
import ui.hide

/**
 * The word popup's note button: the word's characters, one a line with their pinyin, under the
 * word and its translation, loaded from the word's details ([wordId]).
 */
class EnCharacterDialog(private val activityContext: Context, private val wordId: String) : Dialog(activityContext) {

    private val binding = DialogSimpleBinding.inflate(LayoutInflater.from(activityContext), null, false)

    /**
     * Calls Dialog.show directly, past the override below, which would otherwise start another
     * request.
     */
    private fun showLoaded() = super.show()

    override fun show() {
        binding.dialogSimpleBtn.hide()
        // Only the cancel button stays visible, and it closes the dialog.
        binding.dialogSimpleCancelBtn.setOnClickListener(CloseDialogClickListener(this, 0))
        // The window is four fifths of the screen width, centred.
        DialogUtil.setupDialogWindow(activityContext, this, binding.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        ReviewApi.reviewWordList(wordId, object : HttpCallBack<ReviewWordDetailsModel>(activityContext) {
            override fun success(any: ReviewWordDetailsModel) {
                // An empty item list leaves the dialog unshown.
                val word = any.items.firstOrNull() ?: return
                // A word without a translation shows just its text; e.g. text "你好" with
                // translation "hello" gives "你好  hello".
                binding.dialogSimpleTitleView.text = listOfNotNull(word.text, word.translation?.text).joinToString("  ")
                // A null characters list gives empty content.
                binding.dialogSimpleContentView.text = word.characters.orEmpty().joinToString("\n") { "${it.text}  ${it.pinyin}" }
                // Any context other than a live, unfinished BaseActivity never shows the dialog,
                // even after a successful load.
                val activity = activityContext as? BaseActivity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    showLoaded()
                }
            }
        })
    }
}
