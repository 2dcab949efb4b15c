/*
 * Handles a successful collect or uncollect request for one character. Mode 0 expects a Collect
 * result, stores it on the model and shows the filled icon. Any other mode expects a String,
 * clears the model's collect and shows the empty icon. Both then post a CollectCharacterEvent and
 * show a toast.
 */
package com.cylazo.character.view

import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.event.CollectCharacterEvent
import com.cylazo.ext.postEventFromView
import com.cylazo.model.CharacterModel
import com.cylazo.model.Collect
import ui.ViewUtils

class CollectCallBack(
    val characterView: CharacterView,
    val characterModel: CharacterModel,
    val mode: Int
) : HttpCallBack<Any?>() {
    override fun success(t: Any?) {
        when (mode) {
            0 -> {
                // A result that is not a Collect makes this cast throw ClassCastException.
                val data = t as Collect
                characterView.binding.collectView.setImageResource(R.mipmap.moment_collect_y)
                characterModel.collect = data
                // The model is updated first, so receivers of the event see the new collect value.
                characterView.postEventFromView(
                    CollectCharacterEvent(characterModel)
                )
                ViewUtils.showToast(characterView.context, R.string.collect_add)
            }
            else -> {
                // The cast only checks the type and the value is discarded; a non-String result
                // throws ClassCastException.
                t as String
                characterView.binding.collectView.setImageResource(R.mipmap.moment_collect_n)
                characterModel.collect = null
                characterView.postEventFromView(
                    CollectCharacterEvent(characterModel)
                )
                ViewUtils.showToast(characterView.context, R.string.collect_remove)
            }
        }
    }
}
