package com.cylazo.me.fragment

/**
 * A share dialog's `cb`: it gets the saved screenshot of a share card with a QR code. The invite
 * share (TalkRequestCallback kind 5) shares a card made beforehand, so nothing more is done here.
 */
class ShareDialogCallback(private val kind: Int) : (String) -> Unit {
    override fun invoke(path: String) {}
}
