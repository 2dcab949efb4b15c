/*
 * Carries an id plus level and real_level, stored as independent strings.
 */
package com.cylazo.event

class SwitchDiscoverLevelEvent(val id:String, val level:String, val real_level:String)
