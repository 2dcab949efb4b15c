/*
 * A singleton integer callback; calling invoke with any value has no effect.
 */
package com.cylazo.util

private object LauncherIconAction : (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
