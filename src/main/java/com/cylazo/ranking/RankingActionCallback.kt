package com.cylazo.ranking

/** The ranking change screen's actions (RankingClickListener 1): kind 1 leaves the screen, as its continue button does. */
class RankingActionCallback(private val activity: RankingChangeActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> activity.onBackPressed()
        }
    }
}
