package com.cylazo.util

import android.content.Context
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.event.CollectCharacterEvent
import com.cylazo.ext.postEvent
import com.cylazo.model.CharacterModel
import com.cylazo.model.Collect

/**
 * The answer of a character lesson's collect request. Mode 0 (added) keeps the Collect on the
 * model, any other mode (removed) clears it; both post CollectCharacterEvent and show the toast
 * dialog.
 */
class CharacterCollectCallBack(
    private val context: Context,
    private val model: CharacterModel,
    private val mode: Int
) : HttpCallBack<Any?>() {
    override fun success(any: Any?) {
        if (mode == 0) {
            model.collect = any as Collect
            context.postEvent(CollectCharacterEvent(model))
            DialogUtil.showToast(context, context.getString(R.string.collect_add))
        } else {
            model.collect = null
            context.postEvent(CollectCharacterEvent(model))
            DialogUtil.showToast(context, context.getString(R.string.collect_remove))
        }
    }
}
