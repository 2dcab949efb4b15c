/*
 * Passes a page of users, with its noMore flag and total, to UserListActivity and clears isLoading
 * in end(). Only kind 1 hands the activity to the base callback.
 */
package com.cylazo.course

import com.cylazo.api.HttpCallBack

class UserListCallBack(
    private val activity: UserListActivity,
    private val kind: Int
) : HttpCallBack<Any>(if (kind == 1) activity else null) {

    override fun success(obj: Any, noMore: Boolean, total: Int) {
        activity.showList(obj as ArrayList<*>, noMore, total)
    }

    override fun end() {
        activity.isLoading = false
    }

}
