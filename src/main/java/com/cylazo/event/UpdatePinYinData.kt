/*
 * Marker class with no constructor parameters and no stored state.
 */
package com.cylazo.event

class UpdatePinYinData
