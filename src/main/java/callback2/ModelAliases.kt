package callback2

import com.cylazo.course.view.PinYinData
import com.cylazo.me.adapter.CollectItemAdapter
import com.cylazo.model.AiLessonKnowl
import com.cylazo.model.LessonWordGrammarEntity

/** The collect list's selection mark of a word or grammar entry (isSelected), as HttpResultHandler 8 clears it. */
var LessonWordGrammarEntity.selected: Boolean?
    get() = isSelected
    set(value) {
        isSelected = value
    }

/** The collect list redrawn after an entry left it (refreshAdapter). */
fun CollectItemAdapter.refresh() = refreshAdapter()

/** Whether the message's knowledge point is shown (isShow), as HttpResultHandler 2 opens it with the sentences. */
var AiLessonKnowl.show: Boolean?
    get() = isShow
    set(value) {
        isShow = value
    }

/** The id of the text a word belongs to (the exercise's fromId, carried as the word's id). */
val PinYinData.fromId: String?
    get() = id
