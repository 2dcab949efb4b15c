/*
 * Pairs a Result with an optional audio string, null by default.
 */
package com.cylazo.event

import com.cylazo.ext.Result

class PlayYesOrNoEvent(val result: Result, val audio:String? = null)
