/*
 * Holds a lesson together with the item and title bindings that show it.
 */
package mainview

import app.binding2.MainItemBinding
import app.binding2.MainItemTitleBinding
import com.cylazo.model.BaseLesson

data class ViewData(val m: BaseLesson, val binding: MainItemBinding, val titleBinding: MainItemTitleBinding) {
    /**
     * lesson returns the same object as m.
     */
    val lesson: BaseLesson get() = m
}
