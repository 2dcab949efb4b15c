/*
 * Wraps one read-only Result in an object with no further behavior.
 */
package com.cylazo.event

import com.cylazo.ext.Result

class PlayWriteWrongEvent(val result: Result) {
}
