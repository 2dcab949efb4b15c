/*
 * Routes one click to one of four behaviours chosen by action, and each branch casts the untyped
 * item, source and activity to the types it expects. Action 0 starts a tutor lesson or tutor scene
 * from the AI lesson unit screen. Action 1 asks the card detail screen to exchange stardust.
 * Action 2 builds and shows a bottom confirmation dialog for buying a card in the star shop. Any
 * other value caches vocabulary data and opens the vocabulary detail screen. Every cast is
 * unchecked, so the arguments must match the action, or the click throws ClassCastException.
 */
package com.cylazo.discover

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import anim.SingleClickListener
import app.binding2.StarExchangeDialogBinding
import com.cylazo.R
import com.cylazo.ailesson.AiLessonActivity
import com.cylazo.base.App
import com.cylazo.model.CardSet
import com.cylazo.model.CardStardustCard
import com.cylazo.model.CardStardustIndex
import com.cylazo.model.DiscoverLessonView
import com.cylazo.model.LessonStart
import com.cylazo.model.VocabularyLessonData
import com.cylazo.task.CardActionFunction
import com.cylazo.task.CardDetailActivity
import com.cylazo.task.StarShopActivity
import com.cylazo.util.DismissOnClickListener
import com.cylazo.vocabulary.VocabularyDetailActivity
import com.cylazo.vocabulary.VocabularyListActivity
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.loadImage
import listener.ConfirmClickListener
import ui.ViewUtils
import java.util.ArrayList

// Click handler shared by several screens; [action] selects the screen.
class DiscoverClickListener(
    val item: Any,
    val action: Int,
    val source: Any,
    val activity: Any
) : SingleClickListener() {
    override fun onSingleClick(v: View) {
        when (action) {
            0 -> {
                val view = activity as DiscoverAILessonUnitActivity
                val it = item as LessonStart
                val collection = source as DiscoverLessonView
                // Only two session types are handled; any other type, including null, shows the
                // update message and opens nothing.
                when (it.session_type) {
                    "tutor_lesson" -> {
                        val bundle = Bundle()
                        bundle.putBoolean("isTutor", true)
                        // The lesson opens directly when the stored "vip" integer equals 1 or the
                        // lesson reports itself open; otherwise the else branch runs instead.
                        if (com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") == 1 || it.isOpen()) {
                            it.kewen?.let { kewen -> bundle.putSerializable("kewen", kewen) }
                            bundle.putString("type", it.session_type ?: "")
                            bundle.putString("id", it.coll_id ?: "")
                            // Session id and progress are added only when a session is in
                            // progress; a missing speed becomes 0.
                            it.continue_session?.let { continueSession ->
                                bundle.putString(
                                    "session_id",
                                    continueSession.session_id ?: ""
                                )
                                bundle.putInt("progress", continueSession.speed ?: 0)
                            }
                            // Calling toString on a nullable id gives the text "null" when role or
                            // id is missing, whereas loading_image falls back to an empty string.
                            bundle.putString("role_id", collection.role?.id.toString())
                            bundle.putString("loading_image", collection.role?.loading_image ?: "")
                            // Every launch in this class passes the same request code, 12.
                            ViewUtils.launch(
                                view,
                                AiLessonActivity::class.java,
                                bundle,
                                12
                            )
                        } else {
                            // Both origin keys get the same value before the bundle is passed on
                            // with the activity and a new ExerciseItemView built from that same
                            // bundle.
                            bundle.putString("pageFrom", "TutorLessonView")
                            bundle.putString("from", "TutorLessonView")
                            com.azure.core.util.serializer.c_2.y(bundle, view, ExerciseItemView(view, bundle, 1))
                        }
                    }

                    "tutor_scene" -> {
                        val bundle = Bundle()
                        bundle.putBoolean("isTutor", true)
                        // Missing strategy and coll_id default to 0 and an empty string, so the
                        // start screen always receives both keys.
                        bundle.putInt("strategy", it.strategy ?: 0)
                        bundle.putString("coll_id", it.coll_id ?: "")
                        ViewUtils.launch(
                            view,
                            DiscoverAILessonStartActivity::class.java,
                            bundle,
                            12
                        )
                    }

                    else -> ViewUtils.toast(view, R.string.message_update)
                }
            }

            1 -> {
                val it = item as CardSet
                // Cards whose can_exchange is not 1 ignore the click; here source is the exchange
                // type string, forwarded unchanged with the card's type id or an empty string.
                if (it.can_exchange == 1) {
                    val view = activity as CardDetailActivity
                    val type = source as String
                    view.exchangeStardust(type, it.type_id ?: "")
                }
            }

            2 -> {
                val view = activity as StarShopActivity
                val it = item as CardStardustCard
                if (it.can_exchange == 1) {
                    val status = source as CardStardustIndex
                    // A null balance or price counts as 0, so a card with no price never fails
                    // this check. For example, a balance of 30 against a price of 50 shows the
                    // not-enough message and no dialog.
                    if ((status.stardust_num ?: 0) < (it.stardust_price ?: 0)) {
                        ViewUtils.toast(view, R.string.not_enough_stardust)
                    } else {
                        // The confirm action and the dialog are both handed to the OK button's
                        // listener further down, so both are created first.
                        val confirmAction = CardActionFunction(2, view, it)
                        val binding = StarExchangeDialogBinding.inflate(LayoutInflater.from(view), null, false)
                        val dialog = Dialog(view)
                        binding.imageView.loadImage(it.image, 0, 0)
                        // The price text is passed to highlight together with the full message
                        // that contains it; a null price becomes "null" in both strings.
                        val price = it.stardust_price.toString()
                        val content = String.format(
                            view.getString(R.string.exchange_card),
                            it.stardust_price.toString(),
                            it.label.toString()
                        )
                        ViewUtils.highlight(binding.contentView, content, price, "#FEAC2B")
                        // The close button gets its own dismiss listener, and a touch outside also
                        // cancels the dialog.
                        binding.closeView.setOnClickListener(DismissOnClickListener(dialog, 9))
                        binding.okView.setOnClickListener(ConfirmClickListener(2, confirmAction, dialog))
                        val width = App.screenWidth
                        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(view, R.drawable.clear))
                        // requestWindowFeature must be called before setContentView, because
                        // Android rejects window features once content has been added.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(binding.root)
                        dialog.setCanceledOnTouchOutside(true)
                        dialog.window?.setWindowAnimations(R.style.anim_bottom)
                        // The attributes are read, changed and then written back through
                        // setAttributes so the new size applies. A screen width of 0 or less falls
                        // back to wrap content.
                        val params = dialog.window?.attributes
                        dialog.window?.setGravity(Gravity.BOTTOM)
                        if (width > 0) {
                            params?.width = width
                        } else {
                            params?.width = WindowManager.LayoutParams.WRAP_CONTENT
                        }
                        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
                        dialog.window?.setAttributes(params)
                        // The dialog is shown only while the activity is still alive; otherwise it
                        // is built but never displayed.
                        if (!view.isFinishing && !view.isDestroyed) {
                            dialog.show()
                        }
                    }
                }
            }

            else -> {
                // Any action other than 0, 1 or 2 reaches this branch, so an unexpected value is
                // also treated as a vocabulary click.
                val it = item as VocabularyLessonData
                val items = source as ArrayList<*>
                // The lesson and the item list go into the shared VocabularyCache rather than into
                // the bundle. The cached list is cleared and refilled in place, so any other
                // holder of that same list object sees the new contents.
                VocabularyCache.lessonData = it
                @Suppress("UNCHECKED_CAST")
                val cachedItems = VocabularyCache.items as ArrayList<Any?>
                cachedItems.clear()
                cachedItems.addAll(items)
                val bundle = Bundle()
                val view = activity as VocabularyListActivity
                // All extras from the list screen's intent are copied first, so the keys put after
                // them override any extras with the same name.
                bundle.putAll(view.intent.extras)
                bundle.putInt("strategy", it.strategy ?: 0)
                bundle.putInt("try_position", it.try_position ?: 0)
                bundle.putInt("index", 0)
                bundle.putBoolean("fromStudy", true)
                ViewUtils.launch(
                    view,
                    VocabularyDetailActivity::class.java,
                    bundle,
                    12
                )
            }
        }
    }
}
