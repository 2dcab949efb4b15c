/*
 * Pairs an ImageVector with configuration flags as a value type. equals and hashCode both use both
 * fields, so entries match only when the vector and the flags are both equal.
 */
package app.resource.cache

import androidx.compose.ui.graphics.vector.ImageVector

class ImageVectorEntry(
    val imageVector: ImageVector,

    val configFlags: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVectorEntry) return false
        if (imageVector != other.imageVector) return false
        if (configFlags != other.configFlags) return false
        return true
    }

    override fun hashCode(): Int {
        var result = imageVector.hashCode()
        // Multiplying by 31 mixes the two hashes, so equal entries hash alike.
        result = 31 * result + configFlags.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
    }
}
