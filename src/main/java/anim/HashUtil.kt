package anim

import java.security.MessageDigest

/**
 * MD5 digests as lower-case hex, for ids and keys made from strings.
 */
object HashUtil {

    /** The MD5 of the text, or null when the digest can't be made. */
    fun hash(text: String): String? = try {
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
