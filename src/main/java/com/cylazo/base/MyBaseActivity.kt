package com.cylazo.base

/**
 * The screens' base activity under the name the casts of many callers use.
 */
typealias MyBaseActivity = CylaZoBaseActivity
