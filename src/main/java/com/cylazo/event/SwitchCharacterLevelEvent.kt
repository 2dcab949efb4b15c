/*
 * Carries one levelId string, stored exactly as passed, with no checks.
 */
package com.cylazo.event

class SwitchCharacterLevelEvent(val levelId:String)
