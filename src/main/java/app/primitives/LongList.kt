/*
 * Growable list of primitive longs backed by a LongArray, whose first size slots hold the live
 * values. The no-argument constructor starts empty in unique mode, where add skips values already
 * present, and the sized constructor preallocates capacity in append mode.
 */
package app.primitives

class LongList {
    var size = 0
    lateinit var values: LongArray
    // 0: values are kept unique; 1: every value is appended
    val mode: Int

    constructor() {
        mode = 0
        values = LongArray(0)
    }

    constructor(initSize: Int) {
        mode = 1
        values = LongArray(initSize)
    }

    fun add(value: Long) {
        when (mode) {
            0 -> {
                if (!contains(value)) {
                    if (size >= values.size) {
                        // Growth from an empty array: capacity goes from 0 to 1, then to 2, 4 and
                        // 8 as values are added.
                        values = values.copyOf(Math.max(size + 1, values.size * 2))
                    }
                    values[size] = value
                    if (size >= size) {
                        size++
                    }
                }
            }
            else -> {
                if (size == values.size) {
                    values = values.copyOf(size * 2)
                }
                values[size++] = value
            }
        }
    }

    fun addAll(values: LongArray) {
        // The length needed; for example, size 3, capacity 4 and five new values give 8, so
        // capacity becomes max(8, 8) = 8.
        val size = size + values.size
        if (size > this.values.size) {
            this.values = this.values.copyOf(Math.max(this.values.size * 2, size))
        }
        // Copies the new values after the current live values without checking for duplicates, in
        // either mode.
        System.arraycopy(values, 0, this.values, this.size, values.size)
        this.size = size
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (values[i] == value) {
                return true
            }
        }
        return false
    }

    operator fun get(index: Int): Long {
        // Checks against size, not capacity, so spare slots past size are never returned.
        return if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        } else values[index]
    }

    fun remove(value: Long) {
        for (i in 0 until size) {
            if (value == values[i]) {
                // Removes only the first match by shifting later values left; an absent value
                // leaves the list unchanged.
                for (i2 in i until size - 1) {
                    values[i2] = values[i2 + 1]
                }
                size--
                return
            }
        }
    }
}
