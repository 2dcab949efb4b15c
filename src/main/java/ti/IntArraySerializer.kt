/*
 * Serializes IntArray as a structure of Int elements. Decoding appends each decoded Int to an
 * IntArrayBuilder, checking capacity first. Encoding emits the first size values with their
 * indices.
 */
package ti

import kotlinx.serialization.json.internal.o_2
import si.StructureDecoder

object IntArraySerializer : PrimitiveArraySerializer(IntSerializer) {
    override fun collectionSize(collection: Any?): Int {
        val array = collection as IntArray
        return array.size
    }

    override fun readElement(decoder: StructureDecoder, index: Int, builder: Any?) {
        val intBuilder = builder as IntArrayBuilder
        val int = decoder.decodeIntElement(descriptor, index)
        // Capacity must be checked before writing, because the write stores at position and then
        // increments it.
        PrimitiveArrayBuilder.checkCapacity(intBuilder)
        intBuilder.buffer[intBuilder.position++] = int
    }

    override fun toBuilder(collection: Any?): Any? {
        val array = collection as IntArray
        return IntArrayBuilder().apply {
            // The builder takes the given array itself, so no copy is made here and position
            // starts after its last element.
            buffer = array
            position = array.size
            ensureCapacity(10)
        }
    }

    override fun empty(): Any = IntArray(0)

    override fun writeContent(encoder: o_2, content: Any?, size: Int) {
        val array = content as IntArray
        // Only indices 0 to size-1 are written, so any slots past size are left out.
        for (i in 0..<size) {
            encoder.f(descriptor, i)
            encoder.j(array[i])
        }
    }
}
