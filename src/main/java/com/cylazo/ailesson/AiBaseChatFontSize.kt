/*
 * Returns a fixed chat font size of 21 every time it is invoked.
 */
package com.cylazo.ailesson

object AiBaseChatFontSize: () -> Int {
    override fun invoke(): Int {
        return 21
    }
}
