package mediapicker

/** The kind of media a picker request asks for. */
interface MediaType

/** Images only. */
object ImageMediaType : MediaType

/** Images and videos. */
object VisualMediaType : MediaType
