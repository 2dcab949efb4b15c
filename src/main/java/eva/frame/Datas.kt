/*
 * Pairs a frame index with a mutable list of untyped entries.
 */
package eva.frame

data class Datas(
    val frameIndex: Int,
    val data: ArrayList<Any>
)
