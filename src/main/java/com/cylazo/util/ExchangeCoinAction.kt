/*
 * A callback that takes a coin amount; its invoke ignores the value.
 */
package com.cylazo.util

private object ExchangeCoinAction : (Int) -> Unit {
    override fun invoke(coin: Int) {
    }
}
