/*
 * Wraps a no-argument lambda as a function object that runs it on invoke.
 */
package com.cylazo.ranking

internal class RankingHelpCheckRankInfo1 internal constructor(
        private val action: () -> Unit
) : () -> Unit {
        override fun invoke() {
                action()
        }
}
