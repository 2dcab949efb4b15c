package com.cylazo.util

/**
 * The translation-language list's row click under the name the country picker uses.
 */
typealias CountryClickListener = LanguageItemClickListener
