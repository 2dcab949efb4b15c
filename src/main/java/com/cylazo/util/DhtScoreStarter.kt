/*
 * Shows the given score on the dialog's score view, passing a fixed 300L as the second argument.
 */
package com.cylazo.util

import app.binding2.DhtScoreDialogBinding as DhtScoreBinding

class DhtScoreStarter(private val binding: DhtScoreBinding, private val score: Int) : Function0<Unit> {

    override fun invoke() {
        binding.dhtScoreView.showScore(score, 300L)
    }

}
