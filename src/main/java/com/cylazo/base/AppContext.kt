package com.cylazo.base

/**
 * The application context holder under the name some callers use (`AppContext.get()`).
 */
typealias AppContext = AppContextHolder
