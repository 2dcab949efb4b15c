/*
 * Routes one-argument callbacks from the Discover lesson list and completion screens, choosing the
 * behaviour by the kind fixed at construction. Kinds 0 and 1 handle a course card's click and
 * exposure. Kinds 2 and 3 switch the column and difficulty filters. Any other kind stores a
 * completion report on the target. Each branch casts the target and p1 to the types it expects, so
 * a handler built with a mismatched kind and activity throws a ClassCastException when invoked.
 * The click event id is passed on to the access-block event or the detail screen so that they link
 * back to the click.
 */
package com.cylazo.discover2

import android.content.Intent
import android.os.Bundle
import analytics.EventTracker
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.character.CharacterHelper
import com.cylazo.discover2.adapter.Discover2FilterItem
import com.cylazo.discover2.model.Discover2Course
import com.cylazo.model.QuestUserCompleteReport

class DiscoverClickHandler(private val target: CylaZoBaseActivity, private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> with(target as Discover2LessonListActivity) {
                val course = p1 as Discover2Course
                // The click is tracked before the lid check, so a card with a missing or
                // non-positive lid still logs a click but opens nothing.
                val clickEventId = EventTracker.trackEvent(
                    binding.root,
                    "extension_course_card_click",
                    item = course,
                    sourceModule = "course_list",
                    pageClass = tag
                )
                // return@with leaves only the with block; nothing follows the when, so invoke ends
                // there as well.
                val lid = course.lid?.takeIf { it > 0 } ?: return@with
                // A value of 1 in either stored flag counts as VIP; the second check reads is_chao
                // with a default of 0.
                val isVip = com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") == 1 ||
                    CharacterHelper.getPreferences(0, "is_chao", "key", "CylaZo").getInt("is_chao", 0) == 1
                // A strategy of 0 blocks non-VIP users: a block event linked to the click is
                // logged and the bundle is handed off, and the detail screen is never opened.
                if (course.strategy == 0 && !isVip) {
                    EventTracker.trackEvent(
                        binding.root,
                        "extension_course_access_block",
                        item = course,
                        sourceModule = "course_list",
                        parentEventId = clickEventId
                    )
                    val bundle = Bundle()
                    bundle.putString("pageFrom", "Discover2")
                    bundle.putString("from", "Discover2")
                    com.azure.core.util.serializer.c_2.x(
                        bundle,
                        this,
                        androidx.camera.camera2.adapter.h_2(27, this, bundle)
                    )
                    return
                }
                // The detail screen receives the lid plus the source module and click event id for
                // its own tracking.
                startActivity(Intent(this, Discover2LessonDetailActivity::class.java).apply {
                    putExtra("lid", lid)
                    putExtra("source_module", "course_list")
                    putExtra("source_click_event_id", clickEventId)
                })
            }

            1 -> with(target as Discover2LessonListActivity) {
                val lid = (p1 as Discover2Course).lid?.takeIf { it > 0 } ?: return@with
                // buildKey combines the lid with the page tag, and add returns false for a key
                // already in the set, so each card reports exposure only once while seenLessonIds
                // holds its key.
                if (seenLessonIds.add(CharacterHelper.buildKey(lid, tag, "|course_list|"))) {
                    EventTracker.trackEvent(
                        binding.root,
                        "extension_course_card_expose",
                        item = p1,
                        sourceModule = "course_list",
                        pageClass = tag
                    )
                }
            }

            2 -> with(target as Discover2LessonListActivity) {
                val newId = (p1 as Discover2FilterItem).id
                // Tapping the filter that is already selected does nothing, so no reload happens.
                if (columnId == newId) {
                    return
                }
                columnId = newId
                // The filter id is used directly as the adapter's selectedIndex;
                // notifyDataSetChanged redraws the highlight before the page is fetched again.
                columnFilterAdapter.selectedIndex = newId
                columnFilterAdapter.notifyDataSetChanged()
                reloadFullPage()
            }

            3 -> with(target as Discover2LessonListActivity) {
                val newId = (p1 as Discover2FilterItem).id
                if (difficulty == newId) {
                    return
                }
                // Difficulty follows the same steps as the column filter: skip an unchanged id,
                // store it, redraw, reload.
                difficulty = newId
                difficultyFilterAdapter.selectedIndex = newId
                difficultyFilterAdapter.notifyDataSetChanged()
                reloadFullPage()
            }

            else -> (target as Discover2CompleteActivity).completeReport = p1 as QuestUserCompleteReport
        }
    }
}
