/*
 * Marker class with no fields, so only its type carries meaning.
 */
package com.cylazo.event

class AuthLoginEvent
