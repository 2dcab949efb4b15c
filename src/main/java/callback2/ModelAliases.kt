package callback2

import com.cylazo.me.adapter.CollectItemAdapter
import com.cylazo.model.LessonWordGrammarEntity

/** The collect list's selection mark of a word or grammar entry (isSelected), as HttpResultHandler 8 clears it. */
var LessonWordGrammarEntity.selected: Boolean?
    get() = isSelected
    set(value) {
        isSelected = value
    }

/** The collect list redrawn after an entry left it (refreshAdapter). */
fun CollectItemAdapter.refresh() = refreshAdapter()
