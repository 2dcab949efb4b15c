/*
 * Carries a single level value as a plain, unvalidated string.
 */
package com.cylazo.event

class UpdateLevel(val level:String)
