/*
 * Holds one integer status as an immutable event payload.
 */
package com.cylazo.event

class PlayServiceEvent(val status: Int)
