package anim

import java.security.MessageDigest

/**
 * MD5 digests as lower-case hex, for ids and keys made from strings.
 */
object HashUtil {

    /** The MD5 of the text. */
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    fun md5(text: String): String = hash(text)
}
