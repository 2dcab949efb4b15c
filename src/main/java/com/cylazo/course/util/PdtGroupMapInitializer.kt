/*
 * Builds a new map for totals 4 to 15 on each call, and other totals have no entry. Totals up to 8
 * split into two groups and 9 to 15 into three, with sizes differing by at most one, e.g. 14 gives
 * 4, 5, 5.
 */
package com.cylazo.course.util

// Splits a total into group sizes; each array sums to its key
object PdtGroupMapInitializer : () -> HashMap<Int, Array<Int>> {
    override fun invoke(): HashMap<Int, Array<Int>> {
        val flashCardGroup = HashMap<Int, Array<Int>>()
        flashCardGroup[4] = arrayOf(2, 2)
        flashCardGroup[5] = arrayOf(2, 3)
        flashCardGroup[6] = arrayOf(3, 3)
        flashCardGroup[7] = arrayOf(3, 4)
        flashCardGroup[8] = arrayOf(4, 4)
        flashCardGroup[9] = arrayOf(3, 3, 3)
        flashCardGroup[10] = arrayOf(3, 3, 4)
        flashCardGroup[11] = arrayOf(3, 4, 4)
        flashCardGroup[12] = arrayOf(4, 4, 4)
        flashCardGroup[13] = arrayOf(4, 4, 5)
        flashCardGroup[14] = arrayOf(4, 5, 5)
        flashCardGroup[15] = arrayOf(5, 5, 5)
        return flashCardGroup
    }
}
