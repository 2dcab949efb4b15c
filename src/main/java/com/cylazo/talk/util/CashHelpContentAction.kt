/*
 * Shows a withdrawal rule's text in the cash help dialog. Newlines in the text become HTML line
 * breaks, and the result is rendered as HTML.
 */
package com.cylazo.talk.util

import app.ui3.setHtmlText
import com.cylazo.model.WithdrawalRule
import app.binding2.DialogCashHelpBinding as CashHelpDialogBinding

internal class CashHelpContentAction(private val binding: CashHelpDialogBinding) : (WithdrawalRule?) -> Unit {
    override fun invoke(rule: WithdrawalRule?) {
        // A null rule or empty content leaves the view unchanged, so it keeps whatever it showed
        // before.
        if (!rule?.content.isNullOrEmpty()) {
            binding.cashHelpContentView.setHtmlText(rule?.content?.replace("\n", "<br/>"))
        }
    }
}
