/*
 * Growable UByteArray buffer, where position counts the filled slots and build returns a copy
 * trimmed to them.
 */
package ti

class UByteArrayBuilder : PrimitiveArrayBuilder() {
    var buffer: UByteArray = UByteArray(0)

    var position: Int = 0

    override fun build(): Any? {
        return this.buffer.copyOf(this.position)
    }

    override fun ensureCapacity(index: Int) {
        if (this.buffer.size < index) {
            // Grows to at least double the size. For example 4 with a request of 5 gives 8, and 0
            // with a request of 10 gives 10.
            val newSize: Int = maxOf(index, this.buffer.size * 2)
            this.buffer = this.buffer.copyOf(newSize)
        }
    }

    override fun size(): Int {
    	return position
    }
}
