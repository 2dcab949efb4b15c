/*
 * Wraps a nullable list of translation strings, null until a list is assigned.
 */
package com.cylazo.model

import java.util.ArrayList

data class LanguageTranslation(var translation:ArrayList<String>? = null)
