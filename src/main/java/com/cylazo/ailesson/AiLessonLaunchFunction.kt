/*
 * Runs as a one-argument callback that either checks the loaded user before a lesson starts or
 * styles a card detail screen from a loaded card resource. The private constructor stores a site
 * number, the activity, a flag and a payload. Each public constructor fixes the site and the
 * payload type, so invoke can cast them back. Site 0 expects a String payload and a User argument,
 * and any other site expects a CardDetail payload and a CardResource argument. An argument of any
 * other type makes the cast throw.
 */
package com.cylazo.ailesson

import android.graphics.Color
import analytics.DialogHelper
import androidx.camera.camera2.adapter.LevelSelectCallback
import androidx.core.os.bundleOf
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.loadImage
import com.cylazo.model.CardDetail
import com.cylazo.model.CardResource
import com.cylazo.model.User
import com.cylazo.task.CardDetailActivity
import com.cylazo.util.AppSettings as AppPrefs
import graphics.ColorHelper
import ui.ViewUtils
import util.DensityUtils

/**
 * Shared callback, dispatched on the site field: site 0 checks the loaded user before
 * [AiLessonStartActivity] starts a lesson, site 1 applies a loaded [CardResource] to
 * [CardDetailActivity].
 */
class AiLessonLaunchFunction private constructor(
    private val site: Int,
    private val self0: CylaZoBaseActivity,
    private val lesson_id: Boolean,
    private val resources: java.io.Serializable?
) : Function1<Any?, Unit> {

    /**
     * Site 0: the String is passed to startLesson later as its first argument, together with the
     * flag.
     */
    constructor(
        self0: AiLessonStartActivity,
        lesson_id: Boolean,
        and: String
    ) : this(0, self0, lesson_id, and as java.io.Serializable?)

    /**
     * Site 1: here the flag, when false, also makes the language view visible.
     */
    constructor(
        self0: CardDetailActivity,
        resources: CardDetail,
        lesson_id: Boolean
    ) : this(1, self0, lesson_id, resources as java.io.Serializable?)

    override fun invoke(p1: Any?) {
        when (site) {
            0 -> {
                val self = self0 as AiLessonStartActivity
                val and = resources as String
                val it = p1 as User
                // The cases are checked in order. When is_chao is not 1 and remainCount is 0 or
                // less, the call below receives a bundle with its "from" key set. When chao_num
                // and remainCount are both 0 or less, the sparring start dialog is shown with the
                // user's coins, and its action runs AiLessonStartAction with 1. Otherwise the
                // lesson starts. Example: is_chao 1, chao_num 0 and remainCount 0 lead to the
                // dialog. Any remainCount above 0 starts the lesson.
                if (it.is_chao != 1 && self.remainCount <= 0) {
                    val activity0 = self
                    val dataMap = bundleOf("from" to "强化课开始页")
                    com.azure.core.util.serializer.c_2.y(dataMap, activity0, LevelSelectCallback(15, activity0, dataMap))
                } else if (it.chao_num <= 0 && self.remainCount <= 0) {
                    val activity0 = self
                    DialogHelper.showSparringStartDialog(activity0, "2", it.coin, 0, true) { AiLessonStartAction(activity0, 1).invoke() }
                } else {
                    self.startLesson(and, lesson_id)
                }
            }
            else -> {
                val self = self0 as CardDetailActivity
                val resources = resources as CardDetail
                val it = p1 as CardResource
                val activity = self
                activity.bindShareLayout(it, resources)
                self.binding.cardLevelImageView.loadImage(it.icon, 0, 0)
                val titleColor = it.title_color
                // Each colour string is optional, and a null one leaves its views unstyled.
                // Color.parseColor throws IllegalArgumentException for a string it does not
                // recognise.
                if (titleColor != null) {
                    val colorValue = Color.parseColor(titleColor)
                    // The flow layout receives the title colour and the result of
                    // ColorHelper.withAlpha on it with 128 as its two colours. The translation
                    // text uses the title colour itself.
                    self.binding.cardNameFlowLayout.setColors(colorValue, ColorHelper.withAlpha(colorValue, 128))
                    self.binding.cardNameTrView.setTextColor(colorValue)
                }
                val borderColor = it.introduce_border_color
                // The five panels are restyled only when both the border colour and the background
                // colour are present. If only one is set, none of the panels change.
                if (borderColor != null) {
                    val colorValue = Color.parseColor(borderColor)
                    val backgroundColor = it.introduce_background_color
                    if (backgroundColor != null) {
                        val bgColorValue = Color.parseColor(backgroundColor)
                        // checkableId holds 13 dp and strokeColor holds 1 dp, both converted to
                        // pixels for the device density. All five panels get their own drawable,
                        // built from the same colours and sizes.
                        val checkableId = DensityUtils.dpToPx(activity, 13)
                        val strokeColor = DensityUtils.dpToPx(activity, 1)
                        self.binding.cardInfoItemLayout.background = AppPrefs.createDefaultGradientLayerDrawable(
                            colorValue,
                            colorValue,
                            bgColorValue,
                            checkableId,
                            strokeColor,
                            8
                        )
                        self.binding.cardInfoTypeView.background = AppPrefs.createDefaultGradientLayerDrawable(
                            colorValue,
                            colorValue,
                            bgColorValue,
                            checkableId,
                            strokeColor,
                            8
                        )
                        self.binding.cardContentView.background = AppPrefs.createDefaultGradientLayerDrawable(
                            colorValue,
                            colorValue,
                            bgColorValue,
                            checkableId,
                            strokeColor,
                            8
                        )
                        self.binding.cardContentFlowLayout.background = AppPrefs.createDefaultGradientLayerDrawable(
                            colorValue,
                            colorValue,
                            bgColorValue,
                            checkableId,
                            strokeColor,
                            8
                        )
                        self.binding.aiView.background = AppPrefs.createDefaultGradientLayerDrawable(
                            colorValue,
                            colorValue,
                            bgColorValue,
                            checkableId,
                            strokeColor,
                            8
                        )
                    }
                }
                // The pinyin and share views are always shown, and the language view is shown only
                // when the constructor flag is false.
                ViewUtils.visible(self.binding.topPinyinView)
                ViewUtils.visible(self.binding.topShareView)
                if (!lesson_id) {
                    ViewUtils.visible(self.binding.topLangView)
                }
                // Background and card box playback are skipped in home mode.
                if (!self.isHomeMode()) {
                    self.playBgView(it)
                    self.playCardBoxView(it)
                }
            }
        }
    }
}
