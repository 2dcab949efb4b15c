package com.jalvemex.library.base

/**
 * The library's base activity under the name some callers' casts use.
 */
typealias LibraryBaseActivity = BaseActivity
