/*
 * Serializes Int as a primitive INT, reading with decodeInt and writing through j on the encoder.
 */
package ti

import kotlinx.serialization.json.internal.o_2
import pi.ValueSerializer
import app.serial.descriptor.PrimitiveKind
import app.serial.descriptor.SerialDescriptor
import si.ValueDecoder

object IntSerializer : ValueSerializer {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Int", PrimitiveKind.INT)

    override fun deserialize(decoder: ValueDecoder): Any? {
        return decoder.decodeInt()
    }

    override fun serialize(encoder: o_2, value: Any?) {
        // Any Number is accepted and narrowed, so Long 5 gives 5 and Double 2.9 gives 2.
        // Non-numbers throw ClassCastException.
        val intValue = value as Number
        encoder.j(intValue.toInt())
    }
}
