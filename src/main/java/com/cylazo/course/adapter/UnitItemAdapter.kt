/*
 * Binds LessonStart rows in a skeleton adapter that has a separate placeholder layout for loading.
 * Each row merges the lesson's remote fields with the local unlock record from DBUnlockUtil. From
 * these it picks a lock, arrow, finished, new or review marker, a VIP badge and an accuracy
 * percentage. AI lessons check VIP access against the vipUnlocked field, while other lessons check
 * the vip preference. A listener is registered with UserSync when the adapter is created. Each
 * row's tap goes to an ActionClickListener built with this adapter, the position and the lesson.
 */
package com.cylazo.course.adapter

import app.adapter.SkeletonBindingAdapter
import com.cylazo.course.CollectStatusCallback
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.binding2.DefaultItemBinding
import app.binding2.UnitItemBinding
import com.cylazo.R
import com.cylazo.ai.adapter.ActionClickListener
import com.cylazo.base.AppContextHolder
import com.cylazo.db.DBUnlockUtil
import com.cylazo.main.util.UserSync
import com.cylazo.model.LessonStart
import androidx.viewbinding.ViewBinding
import app.ui3.setTextOrHide as bindText
import ui.hide as gone
import app.ui3.setTextColorRes
import app.ui3.setVisibleOrGone as setVisibleIf
import ui.show as visible

class UnitItemAdapter(
    context: Context,
    val callback: LessonStartClickListener?,
    val userBack: ((v: View) -> Any?)
) :
    SkeletonBindingAdapter<Any, ViewBinding>(
        bindingInflater = UnitItemBinding::inflate,
        loadingBindingInflater = DefaultItemBinding::inflate
    ) {

    /**
     * Used only for AI lessons; it has no setter logic, so a new value reaches the rows only when
     * they are bound again.
     */
    var vipUnlocked = false

    init {
        UserSync.instance.addListener(androidx.camera.camera2.adapter.f(this, 22))
    }

    /**
     * items 中是否含有 strategy == 0 的非 ai 课
     */
    fun hasZeroStrategyLessons(items: ArrayList<LessonStart>?): Boolean {
        items?.let { setItems(it) }   // ✅ 这里写入到基类的 items
        // Passing non-null items first replaces the base items; with null, the current items are
        // checked. Example: one non-AI lesson with strategy 0 gives true, while only AI lessons,
        // or only strategies 1 and 2, give false.
        return this.items.count { item ->
            item is LessonStart && item.type != "ai" && item.strategy == 0
        } > 0
    }

    override fun onBindItem(
        binding: ViewBinding,
        m: Any,
        position: Int
    ) {
        val binding2 = binding as UnitItemBinding
        val data = m as LessonStart
        // Any exception while binding is printed and swallowed, leaving the row with whatever was
        // set before it.
        try {
            val unlock = DBUnlockUtil.getUnlockByLid(data.id)
            /** 正确率 */
            val accuracy = unlock?.accuracy ?: (data.lastAccuracy ?: -1)
            // The user counts as VIP only when the vip preference is exactly 1; an unset
            // preference reads as 0.
            val vipIfOn = AppContextHolder.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getInt("vip", 0) == 1
            val aiMode: Boolean = data.type == "ai"
            binding2.run {
                // Every marker is reset first, so only the conditions below decide what this row
                // shows.
                statusView.visible()
                vip.gone()
                chao.gone()
                percent.gone()
                review.gone()
                newView.gone()

                // A strategy-2 lesson shows the limit label when the user lacks access: AI lessons
                // look at vipUnlocked, other lessons at the preference.
                if (aiMode) {
                    vipLimit.setVisibleIf(data.strategy == 2 && !vipUnlocked)
                } else {
                    vipLimit.setVisibleIf(data.strategy == 2 && !vipIfOn)
                }

                // A lesson is finished when either the remote flag or the local record says 1; the
                // result is used only for AI lessons.
                val finishedRemote = data.finished == 1
                val finishedLocal  = unlock?.finished == 1
                val isFinished     = finishedRemote || finishedLocal

                /** 是否解锁 */
                val isUnlock = data.unlock == 1 || unlock != null

                iconView.setIcon(data.type, data.content, data.icon)
                title.setTextColorRes(R.color.dy_txt_l1)
                if (!isUnlock) {
                    statusView.setImageResource(R.mipmap.lesson_start_lock2)   // 锁
                } else {
                    statusView.setImageResource(R.mipmap.jiantou4)
                }
                // Reads the visibility just set above, so it must stay after that step; badges
                // appear only when the limit label is hidden and the strategy is not 1.
                if (!vipLimit.isVisible && data.strategy != 1) {
                    // 3) VIP 解锁徽章
                    if (aiMode) {
                        vip.gone()
                        if (!vipUnlocked) {
                            chao.visible()
                        }
                    } else {
                        if (!vipIfOn) {
                            chao.gone()
                            vip.visible()
                        }
                    }
                }

                when {

                    // 4）完成标记（ai+已完成）
                    aiMode && isFinished -> {
                        statusView.setImageResource(R.mipmap.lesson_start_finished)
                    }

                    // 5）完成 / 新课标记
                    else -> {
                        // A score, an unlock flag other than 0 and no undone flag give the
                        // finished icon; otherwise a new lesson shows its badge in place of
                        // statusView.
                        if (accuracy > -1 && data.unlock != 0 && data.undone != 1) {   // 答过一题：显示对勾
                            statusView.setImageResource(R.mipmap.lesson_start_finished)
                        } else {
                            newView.setVisibleIf(data.is_new == 1)
                            if (data.is_new == 1) {
                                statusView.gone()
                            }
                        }
                    }
                }

                // Runs after the when block, so an undone, unlocked lesson always ends with the
                // review badge and a hidden statusView.
                if (data.undone == 1) {
                    if (data.unlock != 0) {
                        review.visible()
                        statusView.gone()
                    }
                }

                // The percentage is shown only for non-AI lessons with a score, e.g. accuracy 80
                // gives "80%"; otherwise it stays hidden from the reset above.
                if (accuracy > -1 && !aiMode) {
                    percent.bindText("$accuracy%")
                }
                // 6) 文案
                title.bindText(data.title)
                content.bindText(data.content)

                // 7) 点击
                root.setOnClickListener(
                    ActionClickListener(this@UnitItemAdapter, position, data, 17)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resizes the placeholder image through dpToPx with 205 and 61, clears its start, top and
     * bottom margins and aligns it to the start and vertical centre; layout params of any other
     * type are left unchanged.
     */
    override fun onLoadingBindingCreated(lb: ViewBinding, parent: ViewGroup) {
        val binding2 = lb as DefaultItemBinding
        binding2.apply {
            val params = imageView.layoutParams
            (params as? LinearLayout.LayoutParams)?.apply {
                marginStart = 0
                topMargin = 0
                bottomMargin = 0
                width = com.huawei.hms.adapter.PrefsHelper.dpToPx(parent, "getContext(...)", 205)
                height = com.huawei.hms.adapter.PrefsHelper.dpToPx(parent, "getContext(...)", 61)
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            imageView.setImageResource(R.mipmap.default_item2)
        }
    }
}
