/*
 * Sends the result of one HTTP request back to the screen or view that started it, with an integer
 * mode fixed by the constructor that was used. success casts both the response and the stored
 * target to the types that mode expects, then updates the target: a collect icon and event, a
 * study record, the latest-lessons list, or a country list. end clears the matching in-flight flag
 * or dismisses loading, and error handles only mode 4 itself. For mode 4, requestId is compared
 * with the fragment's requestSeq so that late responses are ignored; the country modes use
 * requestId as a country-code flag and a cache-key prefix.
 */
package com.cylazo.course.template

import android.content.Context
import android.text.TextUtils
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.discover2.Discover2LessonDetailActivity
import com.cylazo.discover2.fragment.Discover2DeferredAction
import com.cylazo.discover2.fragment.Discover2Fragment
import com.cylazo.discover2.model.Discover2CourseList
import com.cylazo.discover2.model.Discover2StudyDataResult
import com.cylazo.event.CollectEvent
import com.cylazo.ext.postEventFromView
import com.cylazo.ext.toJson2
import com.cylazo.guide.GuideCountryActivity
import com.cylazo.guide.GuideCountryItemClickListener
import com.cylazo.guide.GuideCountryLetterListener
import com.cylazo.me.CountryActivity
import com.cylazo.me.adapter.CountryAdapter
import com.cylazo.model.Collect
import com.cylazo.model.CollectResult
import com.cylazo.model.Country
import country.CountryItem
import ui.hide
import ui.show
import app.ui3.showToast as showToastMessageForView
import java.util.Collections

/**
 * Shared request callback; [mode] tells which kind of screen [target] is and how the response is applied to it.
 */
class LatestLessonsCallback : HttpCallBack<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun success(t: Any) {
        // The response type and the target type depend on mode, so a mode that does not match its
        // target fails with a ClassCastException.
        when (mode) {
            0 -> {
                val result = t as CollectResult
                val v = this.target as GrammarLessonView
                // Keeping the returned id on the view lets later calls on that view refer to this
                // collect record.
                v.collectId = result.collect_id.toString()
                v.collectView.setImageResource(R.mipmap.lesson_collect_yes)
                result.msg?.let { v.showToastMessageForView(it) }
                v.m.grammar_entity?.let { entity ->
                    entity.collect = Collect(result.collect_id, "grammar", requestId.toString())
                    v.postEventFromView(CollectEvent(entity))
                }
            }
            1 -> {
                val result = t as CollectResult
                val v = this.target as GrammarExplainTemplate
                v.collectId = result.collect_id.toString()
                v.actionImage.setImageResource(R.mipmap.lesson_collect_yes)
                result.msg?.let { v.showToastMessageForView(it) }
                // Unlike modes 0 and 2, the type string comes from the model's entity_type, not
                // from a literal.
                v.m.grammar_explain_entity?.let { entity ->
                    entity.collect = Collect(
                        result.collect_id,
                        v.m.entity_type.toString(),
                        requestId.toString()
                    )
                    v.postEventFromView(CollectEvent(entity))
                }
            }
            2 -> {
                val result = t as CollectResult
                val v = this.target as GrammarCardView
                v.collectId = result.collect_id.toString()
                v.actionImage.setImageResource(R.mipmap.lesson_collect_yes)
                result.msg?.let { v.showToastMessageForView(it) }
                v.m.graphic_entity?.let { entity ->
                    entity.collect = Collect(result.collect_id, "graphic", requestId.toString())
                    v.postEventFromView(CollectEvent(entity))
                }
            }
            3 -> {
                val result = t as Discover2StudyDataResult
                // Only success == 1 updates the record; if taskId is null, requestId is used as
                // the task id.
                if (result.success == 1) {
                    (this.target as Discover2LessonDetailActivity).updateStudyRecordState(
                        result.taskId ?: requestId,
                        result.duration
                    )
                }
            }
            4 -> {
                val result = t as Discover2CourseList
                val self = this.target as Discover2Fragment
                // A refresh bumps requestSeq, so a response to an older request fails this check
                // and changes nothing.
                if (requestId == self.requestSeq) {
                    // Returns early if the fragment's binding is already gone, which leaves the
                    // list untouched.
                    val binding = self.binding ?: return
                    self.hasLoadError = true
                    binding.latestRecyclerView.show()
                    // At most 10 courses are shown: a list of 25 shows the first 10, and a null
                    // list shows nothing.
                    self.latestAdapter.setCourses(result.list.orEmpty().take(10))
                    binding.latestRecyclerView.post(Discover2DeferredAction(2, self))
                }
            }
            5 -> {
                val list = t as ArrayList<Country>
                val self = this.target as GuideCountryActivity
                val sb = self.sb
                val id = requestId
                val pinyinComparator = self.pinyinComparator
                val cal = self.countryList
                cal.clear()
                // Entries with an empty name or id are skipped; each kept entry gets a sort letter
                // from its pinyin, or from the raw name if the pinyin gives none.
                list.forEach {
                    if (!TextUtils.isEmpty(it.name) && !TextUtils.isEmpty(it.id)) {
                        // This id shadows the outer requestId copy, so showCountryCode below still
                        // receives requestId.
                        val id = it.id
                        val name = it.name
                        val intl = it.intl
                        val pinyin = self.chineseCharacterUtil.cn2py(name)
                        val sectionItem = CountryItem(id, name, intl, null)
                        val descriptionKey = sb.firstLetter(pinyin)
                            ?: sb.firstLetter(name)
                        sectionItem.sortLetters = descriptionKey
                        cal.add(sectionItem)
                    }
                }
                // Sorting must come before the adapter is built so that the sidebar letter
                // listener finds sections in order.
                Collections.sort(cal, pinyinComparator)
                val adapter = CountryAdapter(self, cal)
                adapter.showCountryCode = id
                self.binding.countryListView.adapter = adapter
                self.binding.countryListView.onItemClickListener = GuideCountryItemClickListener(self)
                self.binding.countrySidebar.setOnTouchingLetterChangedListener(GuideCountryLetterListener(adapter, self))
            }
            else -> {
                val list = t as ArrayList<Country>
                val id = requestId
                // requestId 3 gives the key "3apiDataCacheCountry", so each requestId keeps its
                // own cached JSON.
                val cacheKey = "${id}apiDataCacheCountry"
                val dataJson = list.toJson2()
                com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", cacheKey, dataJson)
                val self = this.target as CountryActivity
                self.updateCountryList(id, list)
            }
        }
    }

    override fun end() {
        // Modes 0, 1 and 2 only clear the target's in-flight flag and skip super.end(); modes 5, 6
        // and the rest call it.
        when (mode) {
            0 -> {
                (this.target as GrammarLessonView).collectRequested = false
            }
            1 -> {
                (this.target as GrammarExplainTemplate).requesting = false
            }
            2 -> {
                (this.target as GrammarCardView).loaded = false
            }
            4 -> {
                val self = this.target as Discover2Fragment
                // Stale requests leave the flags alone, so they cannot end a newer refresh early.
                if (requestId != self.requestSeq) return
                self.latestRequesting = false
                self.binding?.refreshLayout?.isRefreshing = false
                // latestRequesting was just cleared, so the shimmer stops only when the home
                // request has also finished.
                if (!self.homeRequesting && !self.latestRequesting) {
                    self.binding?.let {
                        it.shineLayout.stopShine()
                        self.placeholderShown = false
                    }
                }
                // View state is refreshed after the flags change so that it reads the final
                // values.
                self.refreshViewState()
                self.reloadIfReady()
            }
            5 -> {
                super.end()
                (this.target as GuideCountryActivity).dismissLoading()
            }
            6 -> {
                super.end()
                (this.target as CountryActivity).dismissLoading()
            }
            else -> {
                super.end()
            }
        }
    }

    override fun error(code: Int, msg: String) {
        when (mode) {
            4 -> {
                val self = this.target as Discover2Fragment
                if (requestId != self.requestSeq) return
                self.latestResponded = true
                // The list is cleared and hidden only when no success for this request has set
                // hasLoadError first.
                if (!self.hasLoadError) {
                    val binding = self.binding ?: return
                    self.latestAdapter.setCourses(emptyList())
                    binding.latestRecyclerView.hide()
                }
            }
            else -> {
                super.error(code, msg)
            }
        }
    }

    /**
     * Chooses the branch in success, end and error; it is set once by the constructor used.
     */
    val mode: Int
    val requestId: Int
    val target: Any

    /**
     * Used for country screens; mode is whatever the caller passes, for example 5 or 6.
     */
    constructor(activity: CylaZoBaseActivity, requestId: Int, mode: Int) : super(activity) {
        this.mode = mode
        this.target = activity
        this.requestId = requestId
    }

    /**
     * Used for exercise templates (modes 0–2); the context goes to the base callback.
     */
    constructor(template: ExerciseTemplateView<*>, requestId: Int, context: Context, mode: Int) : super(context) {
        this.mode = mode
        this.target = template
        this.requestId = requestId
    }

    /**
     * Fixed to mode 4 for the latest-lessons request of the discover fragment.
     */
    constructor(requestId: Int, fragment: Discover2Fragment) : super() {
        this.mode = 4
        this.requestId = requestId
        this.target = fragment
    }

    /**
     * Fixed to mode 3 for saving study data from a lesson detail screen.
     */
    constructor(activity: Discover2LessonDetailActivity, requestId: Int) : super() {
        this.mode = 3
        this.target = activity
        this.requestId = requestId
    }

}
