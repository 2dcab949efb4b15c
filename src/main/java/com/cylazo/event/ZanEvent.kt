/*
 * Carries an id with two integer values, zaned and zanNum.
 */
package com.cylazo.event

class ZanEvent(val id:String, val zaned: Int, val zanNum: Int)
