/*
 * Holds no data at all; an instance says nothing beyond its type.
 */
package com.cylazo.event

class BaseAudioEvent
