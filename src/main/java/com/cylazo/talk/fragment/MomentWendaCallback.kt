package com.cylazo.talk.fragment

import com.cylazo.model.MomentSortTypeModel

/**
 * Callbacks of the moment list; kind 3 is the sort header's click, which switches the list to the
 * chosen sort.
 */
class MomentWendaCallback(val fragment: MomentListFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> fragment.changeSortType(value as MomentSortTypeModel)
        }
    }
}
