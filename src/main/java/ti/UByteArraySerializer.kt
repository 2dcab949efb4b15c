/*
 * Serializes UByteArray as a structure of inline-byte elements. Each element goes through its
 * signed byte value, so 255u is handled as -1. Decoding fills a UByteArrayBuilder, and encoding
 * writes the first size elements.
 */
package ti

import kotlinx.serialization.json.internal.o_2
import si.StructureDecoder

object UByteArraySerializer : PrimitiveArraySerializer(UByteSerializer) {
    override fun collectionSize(collection: Any?): Int {
        val array = collection as UByteArray
        return array.size
    }

    override fun readElement(decoder: StructureDecoder, index: Int, builder: Any?) {
        val ubyteBuilder = builder as UByteArrayBuilder
        // decodeByte returns a signed byte, and toUByte maps it back, so -1 becomes 255u.
        val ubyte = decoder.decodeInlineElement(descriptor, index).decodeByte().toUByte()
        PrimitiveArrayBuilder.checkCapacity(ubyteBuilder)
        ubyteBuilder.buffer[ubyteBuilder.position++] = ubyte
    }

    override fun toBuilder(collection: Any?): Any? {
        val uByteArray = collection as UByteArray

        val builder = UByteArrayBuilder()
        builder.buffer = uByteArray
        builder.position = uByteArray.size
        // The input array stays the buffer unless it is shorter than 10. For example 3 elements
        // are copied into a 10-slot buffer, while 12 elements are kept as is.
        builder.ensureCapacity(10)
        return builder
    }

    public override fun empty(): UByteArray {
        return ubyteArrayOf()
    }

    public override fun writeContent(
        encoder: o_2,
        content: Any?,
        size: Int
    ) {
        val array = content as UByteArray
        for (i in 0..<size) {
            // toByte reverses the decoding mapping, so 200u goes out as -56.
            encoder.i(descriptor, i).c(array[i].toByte())
        }
    }
}
