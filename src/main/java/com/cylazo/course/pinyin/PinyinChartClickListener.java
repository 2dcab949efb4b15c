/*
 * Handles a click on one of five pinyin chart tabs. The index fixed at construction picks which
 * list of the PinYinTable to show. Each click passes an event name to AnalyticsTracker.logEvent
 * and hands the chosen list to PinyinTableActivity.populateTable. It then calls updateToneTabs
 * with the matching number from 0 to 4, so the rows and the tab state change together.
 */
package com.cylazo.course.pinyin;

import android.view.View;

import com.cylazo.model.PinYinTable;

public final class PinyinChartClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. 0 shows all entries and 1 to 3 show the matching tone; anything else
     * shows tone 4.
     */
    public final int index;
    public final PinyinTableActivity activity;
    public final PinYinTable table;

    public PinyinChartClickListener(PinyinTableActivity pinyinTableActivity, PinYinTable pinYinTable, int i) {
        this.index = i;
        this.activity = pinyinTableActivity;
        this.table = pinYinTable;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        PinyinTableActivity pinyinTableActivity = this.activity;
        PinYinTable pinYinTable = this.table;
        switch (i) {
            case 0:
                androidx.datastore.preferences.AnalyticsTracker.logEvent(pinyinTableActivity, "pinyinChart_all");
                // The list is fetched from the table on each click rather than held by the
                // listener.
                PinyinTableActivity.populateTable(pinyinTableActivity, pinYinTable.getAll());
                // Runs after populateTable with the number of the list just shown; for case 0 that
                // number is 0.
                PinyinTableActivity.updateToneTabs(pinyinTableActivity, 0);
                return;
            case 1:
                androidx.datastore.preferences.AnalyticsTracker.logEvent(pinyinTableActivity, "pinyinChart_first");
                PinyinTableActivity.populateTable(pinyinTableActivity, pinYinTable.getTone1());
                PinyinTableActivity.updateToneTabs(pinyinTableActivity, 1);
                return;
            case 2:
                androidx.datastore.preferences.AnalyticsTracker.logEvent(pinyinTableActivity, "pinyinChart_second");
                PinyinTableActivity.populateTable(pinyinTableActivity, pinYinTable.getTone2());
                PinyinTableActivity.updateToneTabs(pinyinTableActivity, 2);
                return;
            case 3:
                androidx.datastore.preferences.AnalyticsTracker.logEvent(pinyinTableActivity, "pinyinChart_third");
                PinyinTableActivity.populateTable(pinyinTableActivity, pinYinTable.getTone3());
                PinyinTableActivity.updateToneTabs(pinyinTableActivity, 3);
                return;
            // Catches every index outside 0 to 3. A 4, a 7 and a -1 alike show getTone4 and pass 4
            // to updateToneTabs.
            default:
                androidx.datastore.preferences.AnalyticsTracker.logEvent(pinyinTableActivity, "pinyinChart_fourth");
                PinyinTableActivity.populateTable(pinyinTableActivity, pinYinTable.getTone4());
                PinyinTableActivity.updateToneTabs(pinyinTableActivity, 4);
                return;
        }
    }
}
