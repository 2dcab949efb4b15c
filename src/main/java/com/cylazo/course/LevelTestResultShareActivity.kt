package com.cylazo.course

/** The level test's result as a card to share. */
class LevelTestResultShareActivity : LevelTestResultActivity() {

    override fun isLevelTestResultShareScreen(): Boolean = true

    fun shareFacebook() = shareToFacebook(null)

    fun shareLine() = shareToLine(null)

    fun shareMore() = shareText(binding.levelMessageView.text.toString())
}
