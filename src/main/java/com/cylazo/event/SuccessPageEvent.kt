/*
 * Marker class with no fields, so any instance is interchangeable.
 */
package com.cylazo.event

class SuccessPageEvent()
