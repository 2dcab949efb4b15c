package com.cylazo.course.view

/**
 * What a sentence word click is reported to; the click listener reads the word item behind it.
 */
interface SentenceWordHost
