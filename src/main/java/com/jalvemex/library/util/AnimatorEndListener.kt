package com.jalvemex.library.util

/** AnimEndListener under the name some callers import. */
typealias AnimatorEndListener = AnimEndListener
