/*
 * Deferred setup for one of two screens. For acceptance, it caps the scroll view width, reads the
 * completion report from the intent, and either closes the screen when no report is present or
 * seeds the rolling counters and passes the report to setData. For the task center, it caps the
 * content width and starts loading data.
 */
package com.cylazo.task;

import com.cylazo.base.App;
import com.cylazo.base.CylaZoBaseActivity;
import com.cylazo.model.QuestUserCompleteReport;
import com.yy.mobile.rollingtextview.RollingTextView;

import util.DensityUtils;

import java.io.Serializable;

public final class TaskSetupRunnable implements Runnable {
    // kind 0 sets up TaskAcceptanceActivity, any other value TaskCenterActivity
    public final int kind;
    public final CylaZoBaseActivity host;

@Override
     public final void run() {
int i=kind; CylaZoBaseActivity baseActivity=this.host;switch(i) 
 { case 0: {
          {
        TaskAcceptanceActivity activity=(TaskAcceptanceActivity) baseActivity;
                    int index=TaskAcceptanceActivity.INITIAL_INDEX;

                    // getMeasuredWidth is 0 before measurement, so this must run after layout; for
                    // example, a measured width of 1200px against 800dp at 2x density (1600px)
                    // keeps 1200.
                    activity.getBinding().scrollView.getLayoutParams().width = Math.min(activity.getBinding().scrollView.getMeasuredWidth(), DensityUtils.dp2px(activity, 800));

                    Serializable serializable = activity.getIntent().getSerializableExtra("model");
                    // A missing extra or one of another type both give null, which closes the
                    // screen.
                    QuestUserCompleteReport report = serializable instanceof QuestUserCompleteReport ? (QuestUserCompleteReport)serializable : null;
                    if (report == null) {
                        activity.finish();
                    } else {
                        activity.getBinding().drawCounterView.setAnimationDuration(200L);
                        activity.getBinding().coinView.setAnimationDuration(200L);

                        RollingTextView rollingTextView = activity.getBinding().drawCounterView;
                        Integer draw_counter = report.getDraw_counter();
                        // Shows draw_counter, with null counted as 0, minus the draw_card offset;
                        // for example, 5 with offset 2 shows 3. Passing false sets the text
                        // without animating, so later updates roll from this value.
                        rollingTextView.setText(String.valueOf((draw_counter!=null?draw_counter:0) - report.getOffset("draw_card")), false);

                        RollingTextView rollingTextView2 = activity.getBinding().coinView;
                        Integer coin = report.getCoin();
                        // The coin counter uses the same rule with the coin offset.
                        rollingTextView2.setText(  String.valueOf((coin != null ? coin : 0) - report.getOffset("coin")), false);

                        activity.getBinding().titleView.setText(" ");

                        // setData runs in the activity's lifecycle scope, so the data coroutine is
                        // tied to the activity's lifecycle.
                        activity.setData(report);
                    }
                
    }
    break;} default: {
    {
        TaskCenterActivity activity=(TaskCenterActivity) baseActivity;
                    int index=TaskCenterActivity.DEFAULT_INDEX;
                    // Here the cap uses the app's screen width rather than a measured width, so it
                    // does not depend on layout having run.
                    activity.getBinding().contentLayout.getLayoutParams().width = Math.min(App.Companion.getScreenWidth(), DensityUtils.dp2px(activity, 800));
                    activity.loadData();
                
    }
}} }

public TaskSetupRunnable(CylaZoBaseActivity host,int kind){this.kind=kind;this.host=host;}}
