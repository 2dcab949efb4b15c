/*
 * Binds each LessonStart of a nullable list to one lesson card, filling in duration, an estimated
 * EXP reward, lock or progress state, unlock conditions, icon, title and subtitle. EXP figures
 * come from DBExpUtil's 24-hour records, and lock state also checks DBUnlockUtil, so every bind
 * reads the database. Tapping a card either toasts its unlock conditions or passes the lesson and
 * position to the callback, then dismisses the optional dialog. Any exception while binding is
 * printed, and the card keeps whatever was set before the failure.
 */
package com.cylazo.course.adapter

import app.adapter.SingleBindingAdapter
import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.Toast
import com.cylazo.R
import com.cylazo.db.DBExpUtil
import com.cylazo.db.DBUnlockUtil
import com.cylazo.model.LessonStart
import com.cylazo.util.DialogResultCallback
import app.binding2.AdapterLessonCardBinding
import app.ui3.setTextOrHide as bindText
import ui.hide
import ui.show

class LessonCardAdapter(
    val context: Context,
    val lessons: ArrayList<LessonStart>?,
    val listener: DialogResultCallback?,
    val dialog: Dialog?
): SingleBindingAdapter<AdapterLessonCardBinding>(AdapterLessonCardBinding::inflate) {

    override fun onBindingCreated(binding: AdapterLessonCardBinding, parent: ViewGroup) {
        // Runs once per created card, so only settings shared by every item belong here.
        binding.iconView.setRadii(12)
    }

    override fun onBindItem(
        binding: AdapterLessonCardBinding,
        position: Int
    ) {
        try {
            // A null list or null entry returns early, so the card keeps the views from its last
            // bind.
            val model = lessons?.get(position) ?: return
            // 显示耗时
            if(!model.durationLabel.isNullOrEmpty()) {
                binding.timeView.text = model.durationLabel
                binding.timeView.show()
                binding.timeIcon.show()
            } else {
                binding.timeView.hide()
                binding.timeIcon.hide()
            }
            // 获取exp
            if(model.type == "review") {
                // 粗略获取EXP
                val lid = "-${model.realId()}"
                // Review records are looked up under the real id with a leading minus sign, and
                // 300 is the daily ceiling they are measured against.
                val e1 = DBExpUtil.getExpRecord24HourAndClearOld(lid)
                val e2 = 300 - e1
                val e3 = model.practice_exp ?: 0.0
                // The estimate is the smaller of practice_exp and the remaining room minus
                // practice_exp. For example, e1=250 and practice 80 give e2=50 and min(80,
                // -30)=-30, so the EXP badge is hidden.
                val e4 = kotlin.math.min(e3, (e2-e3).toDouble())
                if (e4 <= 0.0) {
                    binding.expView.hide()
                    binding.expIcon.hide()
                } else {
                    binding.expView.show()
                    binding.expIcon.show()
                    binding.expView.text = "${e4.toInt()}"
                }
            } else {
                // 显示exp
                val eExp = model.exp_total2?.toInt() ?: 0
                if(eExp > 0) {
                    if (model.learned != 1) {
                        binding.expView.text = "$eExp"
                    } else {
                        // A missing learned_param gives 0, and the card then shows "0" instead of
                        // hiding the badge.
                        var eExp2 = eExp.toDouble() * (model.exp_params?.learned_param ?: 0.0)
                        // 检测这个课是否有练习记录, 如果有练习记录, EXP 除以记录数的两倍
                        val lessonId = model.realId()
                        val size = if (lessonId !== null) DBExpUtil.getRecordSize24HourAndClearOldByLid(lessonId) else 0
                        if (size > 0) {
                            // With exp_total2=100 and learned_param=0.5, eExp2 is 50, and three
                            // records in 24 hours give 50/6, which shows as 8.
                            eExp2 /= size * 2
                        }
                        binding.expView.text = "${eExp2.toInt()}"
                    }
                    binding.expView.show()
                    binding.expIcon.show()
                } else {
                    binding.expView.hide()
                    binding.expIcon.hide()
                }
            }
            // 如果课程未解锁且没有解锁记录
            if(model.unlock != 1 && !DBUnlockUtil.hasUnlockRecord(model.id)) {
                // 隐藏["进行中" "学习百分比"]
                binding.continueView.hide()
                binding.percentLayout.hide()
                binding.lockView.show()
            } else {
                binding.lockView.hide()
                // Progress only appears for unlocked cards that have a local record.
                if(model.isLocalRecord == true) {
                    // 进行中 显示进度
                    binding.percentLayout.show()
                    // 进行中
                    binding.continueView.show()
                    binding.percentView.text = "${model.localPercent}%"
                    binding.percentSeekBar.progress = model.localPercent ?: 0
                } else {
                    binding.continueView.hide()
                    binding.percentLayout.hide()
                }
            }
            // 处理解锁条件
            if(!model.condition.isNullOrEmpty()) {
                var msg = ""
                model.condition?.forEach {
                    msg += "${it.title}\n"
                }
                binding.lockMessageView.bindText(msg)
                // Cards with conditions only toast them and never select. Both branches set a
                // listener, so a reused card never keeps the previous item's action.
                binding.root.setOnClickListener {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                }
            } else {
                binding.lockMessageView.hide()
                binding.root.setOnClickListener {
                    listener?.onSelect(model,position)
                    dialog?.dismiss()
                }
            }
            //icon
            binding.iconView.setIcon(model.type, model.icon)
            // 标题
            if(model.type == "review"){
                // A review type always gets the plain review title, while a review study adds
                // "-title" when a title exists.
                binding.titleView.bindText(context.getString(R.string.review_fast))
            }else if(model.study == "review"){
                if(!model.title.isNullOrEmpty()){
                    binding.titleView.bindText(context.getString(R.string.review_fast)+"-"+model.title)
                }else{
                    binding.titleView.bindText(context.getString(R.string.review_fast))
                }
            }else{
                binding.titleView.bindText(model.title)
            }
            // Mistakes cards show the exercise count and return before the lesson subtitle is
            // built.
            if(model.type == "mistakes"){
                binding.contentView.bindText(
                    String.format(
                        context.getString(
                        R.string.mistakes_num),
                        model.exrCount))
                return
            }

            // Without a lesson the subtitle is hidden. Otherwise it reads like "L2-5 Greetings",
            // built from level, num and title.
            if(model.lesson == null){
                binding.contentView.hide()
                return
            }
            binding.contentView.bindText("L" + model.lesson?.level + "-" + model.lesson?.num + " " + model.lesson?.title)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindItem is never called for it.
        return lessons?.size ?: 0
    }
}
