package com.cylazo.task

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.CardListItemBinding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function object standing for CardListItemBinding::inflate. It takes three arguments and only
 * forwards them to the generated inflate.
 */
internal object CardListLimitedChildItemInflater : FunctionReferenceImpl(3, CardListItemBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cylazo/databinding/CardListItemBinding;", 0), Function3<LayoutInflater, ViewGroup?, Boolean, CardListItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardListItemBinding {
        return CardListItemBinding.inflate(inflater, parent, attachToParent)
    }
}
