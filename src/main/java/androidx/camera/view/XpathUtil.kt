package androidx.camera.view

/** The project's own key builder (not a CameraX class): the xpath of a word, e.g. "items[2].text:0". */
object XpathUtil {

    /** prefix + index + middle + position: "items[" 2 "].text:" 0 gives "items[2].text:0". */
    @JvmStatic
    fun wordXpath(index: Int, position: Int, prefix: String, middle: String): String = "$prefix$index$middle$position"
}
