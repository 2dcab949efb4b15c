/*
 * Switches the dialog binding to its final layout when invoked: the background, hand, button,
 * button background and logo are shown and the SVG view is hidden. The fixed title and message
 * given at construction are then written into their text views.
 */
package com.cylazo.talk.util

import ui.hide as gone
import ui.show as visible
import app.binding2.DialogTalkLatterBinding as TalkLatterDialogBinding

internal class LatterAction(
    private val binding: TalkLatterDialogBinding,
    private val title: String,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        binding.apply {
            dialogTalkLatterBg.visible()
            dialogTalkLatterHand.visible()
            dialogTalkLatterBtnBg.visible()
            dialogTalkLatterBtn.visible()
            dialogTalkLatterLogo.visible()
            dialogTalkLatterSvg.gone()
            dialogTalkLatterTitle.text = title
            dialogTalkLatterMessage.text = message
        }
    }
}
