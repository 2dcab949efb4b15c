/*
 * Binds each row of a lesson report: the title, an icon chosen by lesson type, a tag showing a
 * lock or an AI mark, and the row's opacity based on whether the lesson is finished. The lesson
 * list is supplied to the constructor and indexed directly by position. Whether the tag shows
 * depends on the lesson's strategy and type, the current user's is_chao flag, and the VIP state
 * from LocalDataUtil.
 */
package com.cylazo.course.adapter

import com.jalvemex.library.binding.BaseBindingAdapter
import ui.makeInvisible as invisible
import ui.show as visible
import com.cylazo.R
import app.binding2.LayoutCourseResultItemBinding
import com.cylazo.main.util.UserInfoData
import com.cylazo.model.LessonReportItem
import com.cylazo.model.User
import com.cylazo.util.LocalDataUtil

class ReportLessonAdapter(private val lessons:ArrayList<LessonReportItem>):
        BaseBindingAdapter<LayoutCourseResultItemBinding, LessonReportItem>({ from, parent, attach ->
    LayoutCourseResultItemBinding.inflate(from, parent,attach)
}) {
    // The user is read once, when the adapter is created; a null user fails the is_chao check
    // below, so the VIP rules apply.
    private val user: User? = UserInfoData.instance.currentUser()
    override fun bindItem(binding: LayoutCourseResultItemBinding, position: Int) {
        try {
            val bean = lessons[position]
            binding.title.text = bean.title ?: ""
            // An unknown or null type leaves the row without an icon.
            binding.icon.setImageDrawable(null)
            bean.type?.let {
                when (it) {
                    "test" -> binding.icon.setImageResource(R.mipmap.icon_course_test)
                    "review" -> binding.icon.setImageResource(R.mipmap.icon_course_review)
                    "ai" -> binding.icon.setImageResource(R.mipmap.icon_course_ai)
                    "grammar" -> binding.icon.setImageResource(R.mipmap.icon_course_grammar)
                    "text" -> binding.icon.setImageResource(R.mipmap.icon_course_text)
                    "words" -> binding.icon.setImageResource(R.mipmap.icon_course_words)
                }
            }
            // A strategy of "1" hides the tag whatever the type or user; any other value,
            // including null, goes on to choose and show or hide the tag.
            if (bean.strategy == "1") {
                binding.iconTag.invisible()
            } else {
                if (bean.type == "ai") {
                    binding.iconTag.setImageResource(R.mipmap.icon_ai_at)
                } else {
                    binding.iconTag.setImageResource(R.mipmap.page_lock)
                }
                // When is_chao is 1 the tag is hidden. Otherwise AI rows always show their tag,
                // and other rows show the lock only for users who are not VIP. For example, a
                // non-VIP user with a "words" lesson whose strategy is "0" sees the lock.
                if (user?.is_chao != 1) {
                    if (bean.type == "ai") {
                        binding.iconTag.visible()
                    } else {
                        if (LocalDataUtil.instance.isVip()) {
                            binding.iconTag.invisible()
                        } else {
                            binding.iconTag.visible()
                        }
                    }
                } else {
                    binding.iconTag.invisible()
                }
            }
            // Only a finished value of "1" gives full opacity; any other value, null included,
            // dims the row to 0.3.
            binding.root.alpha = if (bean.finished == "1") {
                1.0f
            } else {
                0.3f
            }
        }catch (e:Exception){
            // A failure here is only printed, so the row may be left partly bound.
            e.printStackTrace()
        }
    }

    override fun getItemCount() = lessons.size
}
