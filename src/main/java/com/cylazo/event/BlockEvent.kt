/*
 * Holds one nullable uid string, so receivers must allow for null.
 */
package com.cylazo.event

class BlockEvent(val uid: String?)
