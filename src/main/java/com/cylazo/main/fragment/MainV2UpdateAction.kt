/*
 * Updates home screen widgets from results delivered as untyped values, with the branch chosen by
 * the type given at construction. Type 0 takes a streak record and fills the treasure area, then
 * reuses or requests the user's app config and passes it to a new type 2 instance. Type 1 shows
 * today's study minutes against the planned goal. Any other type shows or hides the ranking icon
 * from an app config. Each branch casts its value first, then skips all view work when the
 * fragment's binding is null.
 */
package com.cylazo.main.fragment

import android.content.Context
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.db.dbGetUserStudyTime
import com.cylazo.db.getTodayTimeString
import com.cylazo.ext.loadImage
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.model.UserAppConfig
import com.cylazo.model.UserClockBean
import ui.hide
import app.ui3.setTextColorRes
import app.ui3.setVisibleOrGone as setVisible
import ui.show

class MainV2UpdateAction(val fragment: MainV2Fragment, val type: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when(type) {
            0 -> {
                // A hard cast: null or any other type throws here.
                val bean = value as UserClockBean

                val binding = fragment.binding

                binding?.apply {
                    treasureLayout.show()

                    treasureTotalView.text = "/5"
                    treasureTotalView.show()

                    // A missing streak count counts as zero days.
                    val days = bean.continue_days ?: 0
                    treasureFinishedView.text = days.toString()

                    // From 6 days on, only the count is shown, without the "/5" total. For
                    // example, 7 days shows "7" instead of "7/5".
                    if (days >= 6) {
                        treasureFinishedView.text = days.toString()
                        treasureTotalView.hide()
                    }

                    // A positive finished count gives the full-opacity animated icon; otherwise a
                    // dimmed static image of the same tier is shown.
                    if ((bean.finished ?: 0) > 0) {
                        treasureTextLayout.alpha = 1F

                        // Tag 1 marks that the animation was already started
                        if (treasureSvgaImageView.tag != 1) {
                            // Tiers: 30 or more days is the rocket, 15 to 29 the plane, 5 to 14
                            // the car, and under 5 the fire. For example, 20 days picks
                            // home_plain.
                            if (days >= 30) {
                                treasureSvgaImageView.setAnimation("svga_json/home_rocket.json")
                            } else if (days >= 15) {
                                treasureSvgaImageView.setAnimation("svga_json/home_plain.json")
                            } else if (days >= 5){
                                treasureSvgaImageView.setAnimation("svga_json/home_car.json")
                            } else {
                                treasureSvgaImageView.setAnimation("svga_json/home_fire.json")
                            }

                            treasureSvgaImageView.playAnimation()

                            // Later updates see tag 1 and leave the running animation alone.
                            treasureSvgaImageView.tag = 1
                        }

                    } else {
                        treasureTextLayout.alpha = 0.7F
                        // Resetting the tag lets the animation play again on the next finished
                        // update.
                        treasureSvgaImageView.tag = 0
                        if (days >= 30) {
                            treasureSvgaImageView.setImageResource(R.mipmap.home_rocket)
                        } else if (days >= 15) {
                            treasureSvgaImageView.setImageResource(R.mipmap.home_plain)
                        } else if (days >= 5) {
                            treasureSvgaImageView.setImageResource(R.mipmap.home_car)
                        } else {
                            treasureSvgaImageView.setImageResource(R.mipmap.home_fire)
                        }
                    }

                    // Use the cached app config unless it must be reloaded
                    val back = MainV2UpdateAction(fragment, 2)
                    val config = LauncherIconUtil.config
                    // A configReady value of true forces a fresh request, even when a cached
                    // config exists.
                    if (config != null && !LauncherIconUtil.configReady) {
                        back.invoke(config)
                    } else {
                        val callBack = ApiCallBack(back, 0)
                        // The same ApiCallBack wrapping the type 2 action is passed both to the
                        // request builder and to subscribe.
                        PrefsHelper.subscribe(PrefsHelper.userAppConfigRequest(true, callBack, "/v1/user/app-config"), callBack)
                    }
                }
            }
            1 -> {
                // A nullable cast, so a missing config falls back to the defaults below.
                val plan = value as UserAppConfig?
                val binding = fragment.binding

                binding?.apply {
                    // The plan time is in seconds. The default of 1800 gives a 30-minute goal,
                    // shown as "/30".
                    val studyTime = plan?.plan?.time ?: 1800
                    val timeFirst = studyTime / 60
                    timeTotal.text = "/$timeFirst"
                    // Integer division drops the leftover seconds. For example, 899 seconds shows
                    // 14.
                    val timeSecond = dbGetUserStudyTime() / 60
                    // Only the label is capped at "999+"; the progress bar still uses the full
                    // minute count.
                    if(timeSecond >= 999){
                        timeView.text = "999+"
                    }else{
                        timeView.text = timeSecond.toString()
                    }
                    val todayTimeString = getTodayTimeString()
                    // Percent of today's goal, for example 15 of 30 minutes gives 50; it can
                    // exceed 100, and a plan under 60 seconds is divided as a one-minute goal.
                    seekBar.progress = (100 * timeSecond / timeFirst.toLong().coerceAtLeast(1L)).toInt()
                    // Reaching the goal colours the time as finished. Today's date string is
                    // written under study_finish_tag only when it differs from the stored one, so
                    // it is written once per day.
                    if (timeSecond >= timeFirst) {
                        timeView.setTextColorRes(R.color.time_finished)
                        // Reads through PrefsHelper from the "CylaZo" file, but writes go directly
                        // to the shared preferences of the same name.
                        val tag = PrefsHelper.getString(0, "CylaZo", "study_finish_tag", "") ?: ""
                        if (todayTimeString != tag) {
                            val editor = AppContextHolder.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)!!.edit()
                            editor.putString("study_finish_tag",todayTimeString)
                            editor.apply()
                        }
                    } else {
                        timeView.setTextColorRes(R.color.theme)
                    }
                }
            }
            else -> {
                val bean = value as UserAppConfig?
                val binding = fragment.binding
                // The ranking icon shows only when show_ranking is exactly the string "1". A null
                // config hides it.
                val showRanking = bean?.show_ranking == "1"
                binding?.apply {
                    if (showRanking) {
                        rankingTopIcon.loadImage(bean?.ranking_icon, 0, 0)
                        // Even when ranking is enabled, an empty or missing icon URL keeps the
                        // view hidden.
                        rankingTopIcon.setVisible(!bean?.ranking_icon.isNullOrEmpty())
                    } else {
                        rankingTopIcon.hide()
                    }
                }
            }
        }
    }
}
