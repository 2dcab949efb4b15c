/*
 * Dispatches clicks on the debug settings screen to one action, chosen by the type stored with the
 * DebugActivity. The actions fall into a few kinds: flipping a switch in the activity's binding,
 * opening another screen, showing a toast, and writing guide flags to AppSettings. Each case
 * returns right after its action, so one click runs exactly one action.
 */
package com.cylazo.setting.debug;

import com.cylazo.setting.DebugActivity;
import android.os.Bundle;
import android.view.View;

import com.cylazo.course.template.ActionDispatcher;
import com.cylazo.encourage.EncourageMiddleActivity;
import com.cylazo.ext.ExtKt;
import com.cylazo.guide.GuideStartActivity;
import com.cylazo.main.fragment.SwitchCallback;
import com.cylazo.main.util.MainNavigator;
import com.cylazo.model.QuestUserCompleteReport;
import com.cylazo.task.TaskAcceptanceActivity;
import com.cylazo.util.AppSettings;

import ui.ViewUtils;

public final class DebugClickListener implements View.OnClickListener {
    // Selects which debug action this listener runs
    public final int type;

    /**
     * Every case, including the default, works through this activity: its binding, its context for
     * toasts and navigation, or as an argument to helpers.
     */
    public final DebugActivity activity;

    public DebugClickListener(DebugActivity debugActivity, int type) {
        this.type = type;
        this.activity = debugActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        DebugActivity debugActivity = this.activity;
        switch (type) {
            // Only shows a fixed toast string, and nothing else changes.
            case 0:
                ViewUtils.showToast(debugActivity, "\u5df2\u4e0d\u652f\u6301");
                return;
            case 1:
                // Toggles by setting the opposite of the current checked state; cases 3, 5, 8, 9,
                // 10, 12 and 13 do the same for other switches in the binding.
                debugActivity.getBinding().switchButton.setChecked(!debugActivity.getBinding().switchButton.isChecked());
                return;
            case 2: {
                // The bundle carries isGuide set to true, and the same bundle is also handed to
                // the SwitchCallback of kind 4 that goes to c_2.x with the activity.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isGuide", true);
                com.azure.core.util.serializer.c_2.x(bundle, debugActivity, new SwitchCallback(4, debugActivity, bundle));
                return;
            }
            case 3:
                debugActivity.getBinding().showScoreDetailSwitchButton.setChecked(!debugActivity.getBinding().showScoreDetailSwitchButton.isChecked());
                return;
            case 4:
                // Opens GuideStartActivity through ViewUtils.open with false passed as-is, the
                // same call shape used by cases 6, 14 and 15.
                ViewUtils.open(debugActivity, GuideStartActivity.class, false);
                return;
            case 5:
                debugActivity.getBinding().switchAiModeButton.setChecked(!debugActivity.getBinding().switchAiModeButton.isChecked());
                return;
            case 6:
                ViewUtils.open(debugActivity, EncourageMiddleActivity.class, false);
                return;
            case 7:
                // Hands navigation to MainNavigator.open with just the activity.
                MainNavigator.open(debugActivity);
                return;
            case 8:
                debugActivity.getBinding().switchLessonButton.setChecked(!debugActivity.getBinding().switchLessonButton.isChecked());
                return;
            case 9:
                debugActivity.getBinding().switchAiSpeechLangButton.setChecked(!debugActivity.getBinding().switchAiSpeechLangButton.isChecked());
                return;
            case 10:
                debugActivity.getBinding().switchfastAnswerButton.setChecked(!debugActivity.getBinding().switchfastAnswerButton.isChecked());
                return;
            // The JSON literal parsed below holds a coin count, a draw counter, three completed
            // quests with their rewards and one month quest with 5 of 20 done.
            case 11: {
                // Opens the task acceptance screen with a sample report
                QuestUserCompleteReport report = (QuestUserCompleteReport) ExtKt.parseJson(QuestUserCompleteReport.class,
                        "{\n    \"coin\": 9311481,\n    \"draw_counter\": 163,\n    \"quests\": [\n        {\n            \"id\": 1117,\n            \"type\": 0,\n            \"title\": \"\u5b8c\u6210 5 \u4e2a\u542c\u529b\u9898\",\n            \"pool_id\": 14,\n            \"quest_id\": 36,\n            \"animation\": 0,\n            \"total_num\": 5,\n            \"variation_num\": 5,\n            \"finished_num\": 5,\n            \"finished\": 1,\n            \"icon\": \"@cdn/sc/quest/image/tong_kai.png?v=1\",\n            \"difficulty\": 1,\n            \"reward\": {\n                \"type\": \"draw_card\",\n                \"value\": 1\n            }\n        },\n        {\n            \"id\": 1118,\n            \"type\": 0,\n            \"title\": \"\u83b7\u5f97 40 XP\",\n            \"pool_id\": 15,\n            \"quest_id\": 23,\n            \"animation\": 0,\n            \"total_num\": 40,\n            \"variation_num\": 40,\n            \"finished_num\": 40,\n            \"finished\": 1,\n            \"icon\": \"@cdn/sc/quest/image/yin_kai.png?v=1\",\n            \"difficulty\": 2,\n            \"reward\": {\n                \"type\": \"coin\",\n                \"value\": 200\n            }\n        },\n        {\n            \"id\": 1119,\n            \"type\": 0,\n            \"title\": \"\u5728\u201c\u53d1\u73b0\u201d\u9891\u9053\u4e2d\u5b8c\u6210 3 \u8282\u8bfe\u7a0b\",\n            \"pool_id\": 16,\n            \"quest_id\": 33,\n            \"animation\": 0,\n            \"total_num\": 3,\n            \"variation_num\": 3,\n            \"finished_num\": 3,\n            \"finished\": 1,\n            \"icon\": \"@cdn/sc/quest/image/jin.png?v=1\",\n            \"difficulty\": 3,\n            \"reward\": {\n                \"type\": \"draw_card\",\n                \"value\": 1\n            }\n        }\n    ],\n    \"month_quest\": {\n        \"id\": 298,\n        \"type\": 1,\n        \"title\": \"\u5341\u4e8c\u6708\u4efb\u52a1\",\n        \"pool_id\": 0,\n        \"quest_id\": 67,\n        \"animation\": 0,\n        \"total_num\": 20,\n        \"variation_num\": 1,\n        \"finished_num\": 5,\n        \"finished\": 1,\n        \"icon\": \"@cdn/sc/quest/image/zuan.png\",\n        \"difficulty\": null,\n        \"reward\": {\n            \"type\": \"card\",\n            \"value\": 199,\n            \"card\": {\n                \"card_id\": 199,\n                \"name\": \"\u9f50\u5929\u5927\u5723\",\n                \"type_id\": 6,\n                \"rarity_label\": \"UR\",\n                \"image\": \"@oss/upload/8/a/8a8bbdb5ae11463549d7671cdeac60df.png\",\n                \"share_url\": \"http://cards.example/html/card/index.html#/?lang=zh&code=888888\"\n            }\n        }\n    }\n}");
                // The report goes into the bundle under the key model through putSerializable, and
                // the launch passes 12 as the last argument to ViewUtils.launchWithBundle.
                Bundle bundle = new Bundle();
                bundle.putSerializable("model", report);
                ViewUtils.launchWithBundle(debugActivity, TaskAcceptanceActivity.class, bundle, 12);
                return;
            }
            case 12:
                debugActivity.getBinding().switchDebugGuideButton.setChecked(!debugActivity.getBinding().switchDebugGuideButton.isChecked());
                return;
            case 13:
                debugActivity.getBinding().switchDownloadButton.setChecked(!debugActivity.getBinding().switchDownloadButton.isChecked());
                return;
            case 14:
                ViewUtils.open(debugActivity, DebugExerciseTypeActivity.class, false);
                return;
            case 15:
                ViewUtils.open(debugActivity, DebugSTTCreateActivity.class, false);
                return;
            case 16:
                // Resets all guide flags
                AppSettings.putBoolean("guide_pinyin_first", true);
                AppSettings.putBoolean("GuideUtil_guideStartNow", true);
                AppSettings.putBoolean("GuideUtil_guideActionPinyinMain", true);
                AppSettings.putBoolean("GuideUtil_guideActionBottom", true);
                AppSettings.putBoolean("GuideUtil_guideFirstInExercise", true);
                AppSettings.putBoolean("GuideUtil_guideFirstRight", true);
                AppSettings.putBoolean("GuideUtil_guideGrammarSentence", true);
                AppSettings.putBoolean("GuideUtil_guideDragSentence", true);
                AppSettings.putBoolean("GuideUtil_guideTKT", true);
                AppSettings.putBoolean("GuideUtil_guideFirstInTest", true);
                AppSettings.putBoolean("GuideUtil_guideWordDist", true);
                AppSettings.putBoolean("GuideUtil_guideFirstRecord", true);
                AppSettings.putBoolean("GuideUtil_guideActionPDT", true);
                AppSettings.putBoolean("GuideUtil_guideZCT", true);
                AppSettings.putBoolean("GuideUtil_guideDHTSys", true);
                AppSettings.putBoolean("GuideUtil_guideDHTUser", true);
                AppSettings.putBoolean("GuideUtil_guideSettingScore", true);
                AppSettings.putBoolean("GuideUtil_guideSettingItemPlay", true);
                AppSettings.putBoolean("guide_level_test", false);
                AppSettings.putInt(0, "guide_talk_refresh_num");
                AppSettings.putBoolean("guide_write", false);
                AppSettings.putBoolean("guide_ai_help", true);
                // The toast shows a fixed string once all the writes above have been issued.
                ViewUtils.showToast(debugActivity, "\u5f15\u5bfc\u5df2\u91cd\u7f6e");
                return;
            default:
                // Any type outside 0 to 16, negative values included, lands here and passes the
                // activity and an ActionDispatcher of kind 26 to c_2.e.
                com.azure.core.util.serializer.c_2.e(debugActivity, new ActionDispatcher(debugActivity, 26));
                return;
        }
    }
}
