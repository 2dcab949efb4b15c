package com.cylazo.me

/** The callers' name for [LoginBaseActivity], the base of the login and register screens. */
typealias LoginActivity2 = LoginBaseActivity
