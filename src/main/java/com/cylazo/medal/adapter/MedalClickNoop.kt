/*
 * Declares MedalClickNoop, a handler that takes a MedalModel and does nothing with it.
 */
package com.cylazo.medal.adapter

import com.cylazo.model.MedalModel

val MedalClickNoop: (MedalModel) -> Unit = {}
