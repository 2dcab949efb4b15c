/*
 * Function object that builds a fresh map from item counts 4 to 15 to group sizes that sum to the
 * count. Counts up to 8 get two groups, and from 9 on three groups; sizes differ by at most one,
 * larger last: 11 gives 3, 4, 4. Counts outside 4–15 have no entry.
 */
package com.cylazo.ecnu.util

private object PdtGroupMapFactory: () -> HashMap<Int, Array<Int>> {

    override fun invoke(): HashMap<Int, Array<Int>> {
        return HashMap<Int, Array<Int>>().apply {
            put(4, arrayOf(2, 2))
            put(5, arrayOf(2, 3))
            put(6, arrayOf(3, 3))
            put(7, arrayOf(3, 4))
            put(8, arrayOf(4, 4))
            put(9, arrayOf(3, 3, 3))
            put(10, arrayOf(3, 3, 4))
            put(11, arrayOf(3, 4, 4))
            put(12, arrayOf(4, 4, 4))
            put(13, arrayOf(4, 4, 5))
            put(14, arrayOf(4, 5, 5))
            put(15, arrayOf(5, 5, 5))
        }
    }

}
