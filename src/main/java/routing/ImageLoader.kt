/*
 * Forwards to LessonRoutes.translationUrl and returns the same translation-page link.
 */
package routing

import route.LessonRoutes

object ImageLoader {
    @JvmStatic
    fun buildUri(id: String?, type: String?, collId: String?): String = LessonRoutes.translationUrl(id, type, collId)
}
