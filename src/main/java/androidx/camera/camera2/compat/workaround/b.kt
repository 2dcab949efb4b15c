/*
 * Implements a two-argument function whose behaviour is chosen by the integer a, which is fixed at
 * construction, so one class serves several unrelated callbacks. Each invoke call casts p1 and p2
 * to the types its branch expects and returns either Unit or a computed value. A mismatched
 * argument type throws ClassCastException. Branch 1 fills an IntroItemBinding from a
 * CharacterItem, branch 2 sends one privacy setting through ApiClient, and branches 12 to 18 fold
 * or compare coroutine context elements. No state is kept beyond a.
 */
package androidx.camera.camera2.compat.workaround

import androidx.camera.core.impl.Quirks
import app.binding2.IntroItemBinding
import com.cylazo.api.ApiClient
import com.cylazo.character.CharacterHelper
import com.cylazo.ext.loadImage
import com.cylazo.model.CharacterItem
import com.cylazo.model.ChatMessageModel
import com.cylazo.sparring.adapter.SparringCallback
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext
import ui.ViewUtils

class b(@JvmField val a: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            1 -> {
                val binding = p1 as IntroItemBinding
                val item = p2 as CharacterItem
                ViewUtils.checkText(binding.titleView, item.title)
                ViewUtils.checkText(binding.pinyinView, item.pinyin)
                // Text followed by its translation in brackets when both are present
                val text = if (!item.text.isNullOrEmpty()) {
                    if (!item.translation.isNullOrEmpty()) {
                        CharacterHelper.concatFour(item.text, "(", item.translation, ")")
                    } else {
                        item.text
                    }
                } else {
                    // With no text, the translation is shown alone, or an empty string if it is
                    // null; an empty but non-null translation passes through as it is.
                    item.translation ?: ""
                }
                ViewUtils.checkText(binding.textView, text)
                val image = item.image
                // The image view is loaded and made visible only for a non-empty image reference;
                // otherwise it is set gone.
                if (!image.isNullOrEmpty()) {
                    binding.imageView.loadImage(item.image)
                    ViewUtils.visible(binding.imageView)
                } else {
                    ViewUtils.gone(binding.imageView)
                }
                Unit
            }
            2 -> {
                val key = p1 as String?
                val value = p2 as String?
                if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    val call = SparringCallback(1)
                    val params = ApiClient.buildAuthParams(true)
                    params.put(key, value)
                    call.setApi("/v1/talk/privacy-update")
                    // Signing runs after the key and value are put, so signParams sees the
                    // complete map that is then logged and sent.
                    ApiClient.signParams(params)
                    call.setParamsLog(params)
                    ApiClient.subscribeObservable(call, ApiClient.getApiInterface().talkPrivacyUpdate(params))
                }
                Unit
            }
            // Branches 3 to 7 and the default only cast their arguments and return Unit.
            3 -> {
                p1 as Int
                p2 as ChatMessageModel
                Unit
            }
            4 -> {
                p1 as Int
                p2 as ChatMessageModel
                Unit
            }
            5 -> {
                p1 as String
                p2 as Boolean
                Unit
            }
            6 -> {
                p1 as ArrayList<*>
                p2 as Boolean
                Unit
            }
            7 -> {
                p1 as Int
                p2 as ChatMessageModel
                Unit
            }
            12 -> {
                val flag = p1 as Boolean
                p2 as CoroutineContext.Element
                // The Boolean accumulator is returned unchanged, whatever the element is.
                flag
            }
            // Adds the element to the accumulated context and returns the combined
            // CoroutineContext.
            13 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            14 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // Returns the Boolean result of equals on the two arguments, so two nulls compare
            // equal.
            15 -> p1 == p2
            17 -> {
                // Counts thread context elements; a zero count yields the element itself
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // A non-Int accumulator, including null, counts as 1. Example: p1 null gives
                    // 2, p1 3 gives 4, and p1 0 returns the element itself.
                    val count = p1 as? Int ?: 1
                    if (count == 0) element else count + 1
                } else {
                    // An element that is not a ThreadContextElement leaves the accumulator as it
                    // is.
                    p1
                }
            }
            18 -> {
                val found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                // Keeps the first ThreadContextElement found, so later elements are ignored once
                // found is non-null. While nothing has been found, a non-thread element yields
                // null.
                found ?: (element as? ThreadContextElement<*>)
            }
            else -> {
                p1 as Int
                p2 as String
                Unit
            }
        }
    }
}
