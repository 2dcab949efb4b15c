/*
 * Declaration order fixes the ordinals: Test 0, Speak 1, Write 2, TestSpeak 3.
 */
package com.cylazo.ext

enum class CoinType {
    Test,
    Speak,
    Write,
    TestSpeak,
}
