package com.cylazo.discover2.util

import app.discover.sync.RewardTenths
import com.cylazo.discover2.model.Discover2Entity

/**
 * The reward of one recording, in tenths of experience and coins, by the entity's type and its
 * score, on the discover study's bands: a word earns from 40, a sentence from 1; other entities
 * earn nothing.
 */
object ScoreCalculator {
    fun calculate(entity: Discover2Entity, score: Int): RewardTenths {
        val (coin, exp) = when (entity.entityType) {
            "extend_word" -> when (score) {
                in 40..59 -> 1 to 0
                in 60..79 -> 1 to 1
                in 80..100 -> 2 to 1
                else -> 0 to 0
            }
            "extend_sentence" -> when (score) {
                in 1..39 -> 1 to 0
                in 40..59 -> 2 to 1
                in 60..79 -> 3 to 2
                in 80..100 -> 4 to 3
                else -> 0 to 0
            }
            else -> 0 to 0
        }
        return RewardTenths(exp * 10, coin * 10)
    }
}
