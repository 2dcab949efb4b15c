/*
 * Serializes UByte as an inline value over the byte serializer, storing it as a signed byte. For
 * example 200u becomes -56 and reads back as 200u.
 */
package ti

import kotlinx.serialization.json.internal.o_2
import pi.ValueSerializer
import app.serial.descriptor.SerialDescriptor
import si.ValueDecoder

object UByteSerializer : ValueSerializer {
    override val descriptor: SerialDescriptor = InlineDescriptor("kotlin.UByte", ByteSerializer)

    override fun deserialize(decoder: ValueDecoder): Any? {
        return decoder.decodeInline(descriptor).decodeByte().toUByte()
    }

    override fun serialize(encoder: o_2, value: Any?) {
        encoder.h(descriptor).c((value as UByte).toByte())
    }
}
