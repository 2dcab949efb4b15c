/*
 * A stateless factory that creates an ExternalPaymentItemBinding through the generated inflate
 * method, passing the parent and attach flag unchanged; ExternalPaymentBinder then fills that
 * binding type.
 */
package com.cylazo.util

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.ExternalPaymentItemBinding

private object ExternalPaymentInflater : (LayoutInflater, ViewGroup?, Boolean) -> ExternalPaymentItemBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ExternalPaymentItemBinding {
        return ExternalPaymentItemBinding.inflate(inflater, parent, attachToParent)
    }
}
