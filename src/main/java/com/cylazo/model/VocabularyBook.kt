package com.cylazo.model

/** A vocabulary book of the book list (VocabularyBookAdapter, /discover/vocabulary/index). */
typealias VocabularyBook = VocabularyIndex
