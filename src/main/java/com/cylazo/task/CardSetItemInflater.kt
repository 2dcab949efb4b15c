package com.cylazo.task

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.CardSetItemBinding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function object for CardSetItemBinding::inflate. The string gives the JVM signature of the
 * referenced method.
 */
internal object CardSetItemInflater : FunctionReferenceImpl(3, CardSetItemBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cylazo/databinding/CardSetItemBinding;", 0), Function3<LayoutInflater, ViewGroup?, Boolean, CardSetItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardSetItemBinding {
        return CardSetItemBinding.inflate(inflater, parent, attachToParent)
    }
}
