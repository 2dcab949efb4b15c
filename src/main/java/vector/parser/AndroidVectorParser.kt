/*
 * Reads float attributes from a vector XML resource, using the default when the attribute is
 * absent. It ORs each TypedArray's changing-configuration mask into a running total. Equality,
 * hashing and toString use only the parser and that mask.
 */
package vector.parser

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import parsing.ParserState
import xmlutils.AttributeHelper

internal class AndroidVectorParser(
    xmlParser: XmlResourceParser
) {
    val xmlParser: XmlPullParser = xmlParser

    var changingConfigurations = 0

    val parserState = ParserState(17, false).apply { floatBuffer = FloatArray(64) }

    fun getFloatAttribute(array: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        var value = defaultValue
        // Presence is checked on the XML parser, so an absent attribute returns defaultValue
        // without touching the array.
        if (AttributeHelper.hasAttribute(xmlParser, name)) {
            value = array.getFloat(index, defaultValue)
        }
        // The array's mask is added even when the attribute was absent.
        addConfig(array.changingConfigurations)
        return value
    }

    fun addConfig(config: Int) {
        // Bits are only ever added, so 0x1 followed by 0x4 leaves 0x5.
        changingConfigurations = config or changingConfigurations
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        if (xmlParser != other.xmlParser) return false
        if (changingConfigurations != other.changingConfigurations) return false

        return true
    }

    override fun hashCode(): Int {
        // This hash uses the same two fields as equals, and parserState is left out of both.
        var result = xmlParser.hashCode()
        result = 31 * result + changingConfigurations.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(" +
                "xmlParser=$xmlParser, " +
                "config=$changingConfigurations" +
                ")"
    }
}
