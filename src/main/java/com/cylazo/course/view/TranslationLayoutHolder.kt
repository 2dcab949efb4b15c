/*
 * Keeps the translation layout; the list argument isn't stored.
 */
package com.cylazo.course.view

import kotlin.jvm.internal.Ref

class TranslationLayoutHolder(
    val translationLayout: TranslationLayout?,
    translationSentencesList: Ref.ObjectRef<*>?
)
