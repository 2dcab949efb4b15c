/*
 * Holds one nullable translation string, a single-value counterpart to LanguageTranslation's list.
 */
package com.cylazo.model

data class LanguageTranslationSimple(var translation:String? = null)
