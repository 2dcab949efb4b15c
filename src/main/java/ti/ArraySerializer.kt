/*
 * Template for decoding collections and arrays. deserializeImpl opens a structure, reads elements
 * one at a time into a subclass-made builder, and converts the builder to the result. Subclasses
 * supply the builder, element reading and the conversions to and from collections.
 */
package ti

import pi.ValueSerializer
import si.StructureDecoder
import si.ValueDecoder

abstract class ArraySerializer : ValueSerializer {

    override fun deserialize(decoder: ValueDecoder): Any? {
        return deserializeImpl(decoder)
    }

    fun deserializeImpl(decoder: ValueDecoder): Any? {
        val builder = newBuilder()
        val builderSize = builderSize(builder)
        // beginStructure must come before any decodeElementIndex, and endStructure must follow the
        // loop.
        val compositeDecoder: StructureDecoder = decoder.beginStructure(descriptor)
        while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            // -1 marks the end of elements, and anything else is an index to read.
            if (index == -1) {
                break
            }

            // Indices are shifted past elements already in the builder. For example, with 3
            // existing elements, index 0 is read as 3.
            readElement(compositeDecoder, index + builderSize, builder)
        }
        compositeDecoder.endStructure(descriptor)
        return toResult(builder)
    }

    abstract fun newBuilder(): Any?

    abstract fun builderSize(builder: Any?): Int

    abstract fun collectionIterator(collection: Any?): Iterator<*>

    abstract fun collectionSize(collection: Any?): Int

    abstract fun readElement(decoder: StructureDecoder, index: Int, builder: Any?)

    abstract fun toBuilder(collection: Any?): Any?

    abstract fun toResult(array: Any?): Any?
}
