package com.cylazo.base

/**
 * The screens' base activity under the name some callers' casts use.
 */
typealias AppBaseActivity = CylaZoBaseActivity
