package callback

import com.cylazo.course.adapter.ExerciseDHTAdapter
import com.cylazo.course.view.PinYinData
import com.cylazo.ext.DictWordHelper
import com.cylazo.util.StatusListener

/**
 * Made with (kind, target): the moment editor's upload listener (upload.UploadCallback), under the name the talk
 * pages import. Made with a dialogue adapter and a row: the word tap listener of that row, chosen by [kind]:
 * 3: the tapped word of dialogue row [position] opens its dictionary popup over the row.
 */
class UploadCallback private constructor(
    private val kind: Int,
    private val target: Any,
    private val position: Int,
    private val uploads: StatusListener?
) : StatusListener, (Int, PinYinData) -> Unit {

    constructor(kind: Int, target: Any) : this(kind, target, -1, upload.UploadCallback(kind, target))

    constructor(adapter: ExerciseDHTAdapter, position: Int, kind: Int) : this(kind, adapter, position, null)

    override fun onSuccess2(localPath: String?, url: String?) {
        uploads?.onSuccess2(localPath, url)
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        uploads?.onError(errorCode, errorMsg)
    }

    override fun onProgress(progress: Long, total: Long, url: String?) {
        uploads?.onProgress(progress, total, url)
    }

    override fun invoke(index: Int, data: PinYinData) {
        when (kind) {
            3 -> {
                val adapter = target as ExerciseDHTAdapter
                adapter.rowView(position)?.let { view ->
                    DictWordHelper.showWordDetail(
                        null, adapter.entityId, "items[$position].text:$index", view,
                        data.text ?: "", data.pinyin ?: "", data
                    )
                }
            }
        }
    }
}
