/*
 * Marker class with no fields; only its type distinguishes it.
 */
package com.cylazo.event

class ShareSuccessEvent()
