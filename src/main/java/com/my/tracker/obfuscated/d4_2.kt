package com.my.tracker.obfuscated

/**
 * The dispatcher under the name the billing and log callers construct it by (kinds 10-12).
 */
typealias d4_2 = ActionDispatcher
