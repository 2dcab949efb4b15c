/*
 * Implements one Function2 whose tag, fixed at construction, picks which of many unrelated
 * callbacks runs against the stored target. Each branch casts target, p1 and p2 to the types that
 * callback expects, so a caller must pair a tag with a matching target and argument types, or a
 * ClassCastException follows. The branches cover font refreshes, mapping a scroll position onto a
 * slider, numbered rows, inline lesson video, paged list loading for several screens, an analytics
 * user property, progress updates and applying a loaded talk session config. Most branches return
 * Unit; tags 8, 12 and 16 return whatever their delegate returns.
 */
package androidx.compose.runtime.snapshots

import android.graphics.Color
import android.graphics.RectF
import android.view.View
import android.widget.RelativeLayout
import androidx.compose.runtime.Composer
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ai.fragment.AiFragment
import com.cylazo.ailesson.AiLessonActivity
import com.cylazo.ailesson.AiLessonEventAction
import com.cylazo.ailesson.AiLessonPostRunnable
import com.cylazo.ailesson.AiLessonReportActivity
import com.cylazo.ailesson.adapter.AiLessonHistoryAdapter
import com.cylazo.ailesson.view.AiReviewSelectView
import com.cylazo.base.AppContextHolder
import com.jalvemex.library.base.BaseActivity
import com.cylazo.base.BaseProgressActivity
import com.cylazo.character.template.CharacterIntroView
import com.cylazo.character.view.CharacterListLayout
import com.cylazo.course.hanzi.HanziWritingBridgeView
import com.cylazo.ext.loadImage
import com.cylazo.ext.toJson2
import com.cylazo.font.FontChangeType
import com.cylazo.font.FontScaleLevel
import com.cylazo.font.FontTextView
import com.cylazo.me.BlackListActivity
import com.cylazo.me.vip.BillListActivity
import com.cylazo.me.vip.CashOutActivity
import com.cylazo.me.vip.view.GiftView
import com.cylazo.model.CharacterItem
import com.cylazo.model.CharacterModel
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.KnowlEntity
import com.cylazo.model.TalkSessionConfig
import com.cylazo.talk.fragment.MomentListFragment
import com.cylazo.talk.fragment.MomentWendaCallback
import com.cylazo.talk.util.TalkMomentHelper
import com.cylazo.util.AliyunLogger
import com.cylazo.view.VideoView
import app.binding2.AiBinding as FragmentAiBinding
import app.binding2.ItemCharacterIntroBinding
import app.binding2.ItemCharacterListBinding
import app.binding2.DialogTaskItemBinding as ItemNumberTitleBinding
import app.binding2.MomentListBinding
import app.binding2.ReviewSelectBinding
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import app.initialization.TalkSessionController
import sessionconfig.MappedSessionConfig
import sessionconfig.isAvailable
import sessionconfig.voice
import app.speech.SpeechSynthesizer2 as MicrosoftTtsPlayer
import ui.ViewUtils

/**
 * Several two-argument callbacks merged into one class; [tag] selects the callback
 * and [target] is the object it was created for.
 */
class s(
    @JvmField val target: Any?,
    @JvmField val tag: Int
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any tag not listed below, such as 0, 1, 15 or 17, falls through to the else branch,
        // which treats target as a TalkSessionController.
        return when (tag) {
            2 -> {
                val textView = target as FontTextView
                val level = p1 as FontScaleLevel
                val type = p2 as FontChangeType
                // SCALE only resizes and COLOR_PINYIN only recolors. ALL does both, scale first.
                when (type) {
                    FontChangeType.SCALE -> textView.updateFontScale(level)
                    FontChangeType.COLOR_PINYIN -> textView.updatePinyinColor()
                    FontChangeType.ALL -> {
                        textView.updateFontScale(level)
                        textView.updatePinyinColor()
                    }
                }
                Unit
            }

            3 -> {
                val fragment = target as AiFragment
                val scrollX = p1 as Int
                // Maps the horizontal scroll offset onto a 0..1 slider progress. For example, if
                // the content is 1500 px wide inside a 1000 px viewport, the range is 500, so a
                // scrollX of 250 gives a progress of 0.5.
                val width = (fragment.binding!! as FragmentAiBinding).aiTypeScrollView.getChildAt(0).width
                val scrollRange = width - (fragment.binding!! as FragmentAiBinding).aiTypeScrollView.width
                // When the content fits inside the viewport the range is zero or negative, and the
                // slider is left unchanged rather than dividing by it.
                if (scrollRange > 0) {
                    (fragment.binding!! as FragmentAiBinding).sliderView.setProgress(scrollX.toFloat() / scrollRange)
                }
                Unit
            }

            4 -> {
                // The counter is shared by every call on this instance, so rows are numbered in
                // bind order. Each row shows the value before the increment: a counter starting at
                // 1 labels rows 1, 2, 3 and so on.
                val counter = target as Ref.IntRef
                val binding = p1 as ItemNumberTitleBinding
                val title = p2 as String
                val numView: View = binding.numView
                // A new rounded background drawable is built on every bind and assigned to the
                // number view.
                val drawable = PrefsHelper.createDrawable("#FEAC2B", "color")
                drawable.setColor(Color.parseColor("#FEAC2B"))
                drawable.cornerRadius = 100f
                numView.background = drawable
                binding.numView.text = counter.element.toString()
                binding.titleView.text = title
                counter.element++
                Unit
            }

            5 -> {
                val activity = target as AiLessonActivity
                val view = p1 as View
                val model = p2 as ChatMessageModel
                // The new video view is stored on the activity and flagged through isVideoShowing,
                // so other activity code can see that a video is on screen.
                activity.isVideoShowing = true
                activity.videoView = VideoView(activity)
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                val viewY = ViewUtils.screenY(view)
                val aiLessonContentLayout = activity.binding.aiLessonContentLayout
                // The video is placed over the tapped view by taking the difference of the screen
                // Y positions. For example, a view at y=800 and a content layout at y=200 give a
                // top margin of 600.
                val topMargin = viewY - ViewUtils.screenY(aiLessonContentLayout)
                params.topMargin = topMargin
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                activity.videoView?.setVideoWidth(view.width)
                // A missing video URL becomes an empty string for the background image, while play
                // still receives the possibly null URL.
                activity.videoView?.setBgView(model.data_json?.kewen?.video ?: "")
                activity.videoView?.let { VideoView.play(it, model.data_json?.kewen?.video) }
                activity.binding.aiLessonVideoContentLayout.addView(activity.videoView, params)
                // The lesson view, bottom bar, tips and scroll layout are hidden so the video is
                // shown without them.
                ViewUtils.gone(activity.binding.aiLessonView)
                ViewUtils.gone(activity.binding.aiLessonBottomLayout)
                ViewUtils.gone(activity.binding.aiLessonTopTipsView)
                ViewUtils.gone(activity.binding.aiLessonScrollLayout)
                val ref = Ref.IntRef()
                activity.videoView?.let { videoView ->
                    videoView.post(AiLessonPostRunnable(activity, view, videoView, topMargin, model, ref, 0))
                    // When playback finishes, this action is called with the activity, the anchor
                    // view and the model.
                    videoView.setPlayFinished(AiLessonEventAction(activity, view, model, 3))
                }
                Unit
            }

            6 -> {
                val adapter = target as AiLessonHistoryAdapter
                // Both arguments must be Ints here.
                adapter.x(p1 as Int, p2 as Int)
                Unit
            }

            7 -> {
                val activity = target as AiLessonReportActivity
                val view = p1 as View
                val model = p2 as ChatMessageModel
                // Unlike tag 5, this video view is not stored on the activity and gets no finished
                // action. It is added to the same content layout the margin was measured from.
                val videoView = VideoView(activity)
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                val viewY = ViewUtils.screenY(view)
                val aiLessonContentLayout = activity.binding.aiLessonContentLayout
                val topMargin = viewY - ViewUtils.screenY(aiLessonContentLayout)
                params.topMargin = topMargin
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                videoView.setVideoWidth(view.width)
                videoView.setBgView(model.data_json?.kewen?.video ?: "")
                VideoView.play(videoView, model.data_json?.kewen?.video)
                activity.binding.aiLessonContentLayout.addView(videoView, params)
                ViewUtils.gone(activity.binding.aiLessonReportScrollView)
                ViewUtils.gone(activity.binding.bottomFinishView)
                ViewUtils.gone(activity.binding.lessonDetailView)
                ViewUtils.gone(activity.binding.alLessonKeWenLayout)
                // The detail view's image is reset even though the view was just hidden.
                activity.binding.lessonDetailView.setImageResource(R.mipmap.ai_lesson_book_n)
                val ref = Ref.IntRef()
                videoView.post(AiLessonPostRunnable(activity, view, videoView, topMargin, model, ref, 1))
                Unit
            }

            8 -> {
                val selectView = target as AiReviewSelectView
                val binding = p1 as ReviewSelectBinding
                AiReviewSelectView.bindReviewItem(selectView, p2 as KnowlEntity, binding)
            }

            9 -> {
                // The target is the captured property map, which is serialized as a whole for the
                // logger.
                val properties = target as HashMap<*, *>
                val key = p1 as String
                val value = p2 as String
                Firebase.analytics.setUserProperty(key, value)
                // Every key is sent to Firebase. The utm_source key is also passed to the logger,
                // with the whole property map as JSON, unless the value contains
                // "google".
                if (key == "utm_source" && !value.contains("google")) {
                    AliyunLogger.putProperty("utm_source", toJson2(properties))
                }
                Unit
            }

            10 -> {
                val activity = target as BaseProgressActivity
                val total = p1 as Long
                val current = p2 as Long
                // Both values are Longs narrowed to Int before being handed to the progress view,
                // as current over total.
                activity.progressView?.setProgress(current.toInt(), total.toInt())
                Unit
            }

            11 -> {
                val introView = target as CharacterIntroView
                val binding = p1 as ItemCharacterIntroBinding
                val item = p2 as CharacterItem
                val imageView: View = binding.imageView
                // Dark mode picks a dark background color and otherwise white. The corner radius
                // comes from the intro view itself.
                val color = if (introView.isDarkMode) "#303132" else "#FFFFFF"
                val radius = introView.cornerRadius
                val drawable = PrefsHelper.createDrawable(color, "color")
                drawable.setColor(Color.parseColor(color))
                drawable.cornerRadius = radius.toFloat()
                imageView.background = drawable
                binding.imageView.loadImage(item.image)
                binding.textView.text = item.translation ?: ""
                Unit
            }

            12 -> CharacterListLayout.bindCharacter(
                target as CharacterListLayout,
                p1 as ItemCharacterListBinding,
                p2 as CharacterModel
            )

            13 -> {
                val activity = target as BlackListActivity
                // Generics are erased, so this cast only checks that the value is an ArrayList. A
                // null list is allowed through.
                val list = p1 as ArrayList<Nothing>?
                val hasMore = p2 as Boolean
                val adapter = activity.adapter
                activity.loadMoreWrapper.setLoadMoreEnabled(hasMore)
                // At this point activity.hasMore still holds the flag from the previous load. If
                // it is true, the new page is appended; if it is false, the list is treated as a
                // first page and replaces the items.
                if (activity.hasMore) {
                    adapter.addItems(list)
                } else {
                    // An empty or null first page turns load-more off, whatever the hasMore
                    // argument said.
                    if (list == null || list.isEmpty()) {
                        activity.loadMoreWrapper.setLoadMoreEnabled(false)
                    }
                    adapter.setItems(list)
                }
                // The flag is updated last, so the next call chooses between append and replace
                // from this load's result.
                activity.hasMore = hasMore
                activity.binding.listRefreshLayout.isRefreshing = false
                activity.isLoading = false
                Unit
            }

            14 -> {
                val fragment = target as MomentListFragment
                val moments = p1 as ArrayList<Nothing>?
                val hasMore = p2 as Boolean
                // With no binding the branch returns at once, leaving hasMore, isLoading and the
                // refresh indicator untouched.
                if (fragment.binding == null) {
                    Unit
                } else {
                    fragment.loadMoreWrapper.setLoadMoreEnabled(hasMore)
                    // As in tag 13, the previous hasMore decides between appending a page and
                    // replacing the list.
                    if (fragment.hasMore) {
                        val adapter = fragment.momentAdapter
                        if (moments != null) {
                            adapter.items.addAll(moments)
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        // A non-empty first page hides the empty and quick-question layouts and
                        // shows the list.
                        if (moments != null && !moments.isEmpty()) {
                            ViewUtils.gone((fragment.binding!! as MomentListBinding).momentEmptyLayout)
                            ViewUtils.gone((fragment.binding!! as MomentListBinding).fastQuestionLayout)
                            ViewUtils.visible((fragment.binding!! as MomentListBinding).momentListRecyclerView)
                        } else {
                            fragment.loadMoreWrapper.setLoadMoreEnabled(false)
                            // For the wenda type with both filter values present, questions are
                            // fetched and MomentWendaCallback handles the result. Without filters,
                            // or for other types, the empty layout is shown directly.
                            if (fragment.type == "wenda") {
                                val filterKey = fragment.filterKey
                                val filterValue = fragment.filterValue
                                if (!filterKey.isNullOrEmpty() && !filterValue.isNullOrEmpty()) {
                                    TalkMomentHelper.fetchQuestions(
                                        fragment.filterKey.toString(),
                                        fragment.filterValue.toString(),
                                        MomentWendaCallback(fragment, 2)
                                    )
                                } else {
                                    fragment.binding?.let {
                                        ViewUtils.visible((it as MomentListBinding).momentEmptyLayout)
                                    }
                                }
                            } else {
                                ViewUtils.visible((fragment.binding!! as MomentListBinding).momentEmptyLayout)
                            }
                        }
                        // On the first-page path the items are always cleared, even when moments
                        // is null, and the list is scrolled back to the top.
                        val adapter = fragment.momentAdapter
                        adapter.items.clear()
                        if (moments != null) {
                            adapter.items.addAll(moments)
                        }
                        adapter.notifyDataSetChanged()
                        fragment.binding?.let {
                            (it as MomentListBinding).momentListRecyclerView.scrollToPosition(0)
                        }
                    }
                    fragment.hasMore = hasMore
                    (fragment.binding!! as MomentListBinding).momentListRefreshLayout.isRefreshing = false
                    fragment.isLoading = false
                    (fragment.context as? BaseActivity)?.hideLoading()
                    Unit
                }
            }

            16 -> HanziWritingBridgeView.renderContent(target as HanziWritingBridgeView, p1 as Composer, p2 as Int)

            18 -> {
                val activity = target as BillListActivity
                val list = p1 as ArrayList<Nothing>?
                val hasMore = p2 as Boolean
                // Unlike tag 19, isLoading and the refresh indicator are cleared before the items
                // are applied.
                activity.isLoading = false
                val adapter = activity.adapter
                activity.binding.billListRefreshLayout.isRefreshing = false
                activity.loadMoreWrapper.setLoadMoreEnabled(hasMore)
                // A null list leaves the adapter's items unchanged, but hasMore is still updated
                // below.
                if (list != null) {
                    // The previous hasMore picks the mode: true appends the page, and false clears
                    // the items and refills them from the list.
                    if (activity.hasMore) {
                        adapter.items.addAll(list)
                        adapter.notifyDataSetChanged()
                    } else {
                        val items = adapter.items
                        items.clear()
                        items.addAll(list)
                        adapter.notifyDataSetChanged()
                    }
                }
                activity.hasMore = hasMore
                Unit
            }

            19 -> {
                val activity = target as CashOutActivity
                val list = p1 as ArrayList<Nothing>?
                val hasMore = p2 as Boolean
                val adapter = activity.adapter
                // This is the same paging rule as tag 18, except that isLoading is cleared only at
                // the end.
                activity.loadMoreWrapper.setLoadMoreEnabled(hasMore)
                if (list != null) {
                    if (activity.hasMore) {
                        adapter.items.addAll(list)
                        adapter.notifyDataSetChanged()
                    } else {
                        val items = adapter.items
                        items.clear()
                        items.addAll(list)
                        adapter.notifyDataSetChanged()
                    }
                }
                activity.hasMore = hasMore
                activity.isLoading = false
                Unit
            }

            20 -> {
                val giftView = target as GiftView
                // The first argument is ignored. Only the Boolean second argument chooses between
                // the open and closed icon before the view refreshes.
                val isAllSelected = p2 as Boolean
                if (isAllSelected) {
                    giftView.binding.giftUserAllView.setImageResource(R.mipmap.all_open)
                } else {
                    giftView.binding.giftUserAllView.setImageResource(R.mipmap.all_close)
                }
                giftView.refresh()
                Unit
            }

            else -> {
                val controller = target as TalkSessionController
                val config = p1 as TalkSessionConfig
                val mappedConfig = p2 as MappedSessionConfig
                // A config that arrives after the controller is released changes nothing and
                // notifies no listeners.
                if (controller.isReleased) {
                    Unit
                } else {
                    controller.mappedConfig = mappedConfig
                    val ttsConfig = mappedConfig.ttsConfig
                    // The entries are copied into a new list, so later changes to the mapped
                    // config's list do not reach the controller.
                    controller.entries = ArrayList(mappedConfig.entries)
                    if (ttsConfig != null) {
                        controller.voice = ttsConfig.voice
                        val rate = ttsConfig.rate
                        controller.rate = rate
                        // The rate is also saved in the app's shared preferences under "aiRate".
                        // apply writes it asynchronously.
                        val sharedPreferences = AppContextHolder.context()
                            .getSharedPreferences("CylaZo", 0)!!
                        val editor = sharedPreferences.edit()
                        editor.putString("aiRate", rate)
                        editor.apply()
                        if (ttsConfig.isAvailable()) {
                            // Any existing player is released before it is replaced, so the
                            // controller holds a single player.
                            controller.ttsPlayer?.release()
                            controller.ttsPlayer = MicrosoftTtsPlayer(
                                ttsConfig
                                    ?: throw IllegalArgumentException("\u5f53\u524d Session \u7f3a\u5c11\u5fae\u8f6f\u6587\u672c\u8f6c\u8bed\u97f3\u914d\u7f6e")
                            )
                        }
                    }
                    // isConfigLoaded is set before the listeners run, so a listener that checks it
                    // already sees true.
                    controller.isConfigLoaded = true
                    // The loop runs over a copy of the listener list, so a listener that registers
                    // or unregisters during its callback does not change the list being iterated.
                    for (listener in ArrayList(controller.configListeners)) {
                        listener.onConfig.invoke(config)
                    }
                    Unit
                }
            }
        }
    }
}
