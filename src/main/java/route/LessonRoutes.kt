package route

import android.net.Uri
import com.cylazo.ext.VocabularyCache
import com.cylazo.util.LocalDataUtil

/** Links into the lesson pages of the web site ("@web"). */
object LessonRoutes {

    /**
     * The page where a learner corrects the translation of an entity: [id] of [type] ("lesson",
     * "ai_message", an entity type), in the course [collId] when there is one.
     */
    @JvmStatic
    fun translationUrl(id: String?, type: String?, collId: String?): String {
        val web = VocabularyCache.cdnUrls["@web"] ?: ""
        val builder = Uri.parse("$web/translation").buildUpon()
            .appendQueryParameter("id", id ?: "")
            .appendQueryParameter("type", type ?: "")
        if (!collId.isNullOrEmpty()) {
            builder.appendQueryParameter("coll_id", collId)
        }
        builder.appendQueryParameter("lang", LocalDataUtil.getLang())
        return builder.build().toString()
    }
}
