/*
 * Empty class; only its type distinguishes it from other events.
 */
package com.cylazo.event

class SwitchLevelEvent()
