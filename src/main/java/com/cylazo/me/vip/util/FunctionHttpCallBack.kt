/*
 * Adapts HttpCallBack's show, error and both success hooks to one two-argument callback, with
 * caseId choosing which hooks answer and what pair each passes. Most cases send (data, flag), but
 * case 3 sends (flag, model). Cases a hook does not handle fall back to the base class, or, for
 * the single-result success, do nothing at all.
 */
package com.cylazo.me.vip.util

import com.cylazo.api.HttpCallBack
import com.cylazo.model.MomentModel
import com.cylazo.model.WithdrawalSuccess

class FunctionHttpCallBack(
    val callback: (Any?, Any?)-> Unit,
    val caseId: Int
): HttpCallBack<Any?>(){
    override fun show(
        code: Int,
        msg: String
    ) {
        when(caseId){
            0->{
                // Case 0 passes the message as the second argument with no data, while every other
                // case keeps the base class's handling.
                callback.invoke(null, msg)
            }
            else->{
                super.show(code, msg)
                return
            }
        }
    }

    override fun error(
        code: Int,
        msg: String
    ) {
        when(caseId){
            0->{
                callback.invoke(null,null)
            }
            1->{
                callback.invoke(null, false)
            }
            2-> {
                callback.invoke(null, false)
            }
            3->{
                callback.invoke(false, null)
            }
            else->{
                // Unlisted cases, such as 4, report failure as (null, false), the same pair cases
                // 1 and 2 send.
                callback.invoke(null, false)
            }
        }
    }

    override fun success(
        any: Any?,
        hasNextPage: Boolean,
        total: Int
    ) {
        when(caseId){
            1->{
                callback.invoke(any as ArrayList<*>, hasNextPage)
            }
            4->{
                callback.invoke(any as ArrayList<*>, hasNextPage)
            }
            else->{
                super.success(any, hasNextPage, total)
            }
        }
    }

    override fun success(any: Any?) {
        when(caseId){
            0->{
                callback.invoke(any as WithdrawalSuccess, null)
            }
            2->{
                val models = any as ArrayList<*>
                // The flag is true only when the list has items, so an empty list arrives as
                // (emptyList, false).
                callback.invoke(models, models.isNotEmpty())
            }
            3-> {
                callback.invoke(true, any as MomentModel)
            }
        }
    }
}
