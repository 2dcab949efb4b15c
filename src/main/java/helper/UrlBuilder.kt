package helper

import route.LessonRoutes

/** Builds the web links the lesson screens open. */
object UrlBuilder {

    /** The translation correction page of [id] of [type] in the course [collId] (see [LessonRoutes.translationUrl]). */
    @JvmStatic
    fun build(id: String?, type: String?, collId: String?): String = LessonRoutes.translationUrl(id, type, collId)
}
