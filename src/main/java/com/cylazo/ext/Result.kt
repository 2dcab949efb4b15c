package com.cylazo.ext

/** An answer's outcome: wrong, right, or right with a warning. */
enum class Result {
    No, Yes, Warn
}
