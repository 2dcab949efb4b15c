/*
 * Closes the host activity when clicked, casting the host according to kind: 0 is
 * CardListLimitedActivity, 1 is CardSetActivity, 2 is StarExchangeHistoryActivity and any other
 * value is TaskCenterActivity. The host passed to the constructor must match its kind, or the
 * click throws ClassCastException.
 */
package com.cylazo.task;

import android.view.View;

import com.cylazo.base.CylaZoBaseActivity;

public final class ActivityFinishClickListener implements View.OnClickListener {
    public final int kind;
    public final CylaZoBaseActivity host;

    @Override
    public final void onClick(android.view.View v) {
		int i = this.kind;
		CylaZoBaseActivity baseActivity = this.host;

		// Every branch ends in finish(); the cast only checks that kind and host agree.
		switch (i) {

		case 0: {
			CardListLimitedActivity activity = (CardListLimitedActivity) baseActivity;

			int index = CardListLimitedActivity.FLAG;

			activity.finish();
			break;
		}

		case 1: {

			CardSetActivity activity2 = (CardSetActivity) baseActivity;
			int index = CardSetActivity.FLAG;

			activity2.finish();
			break;
		}

		case 2: {
			StarExchangeHistoryActivity activity3 = (StarExchangeHistoryActivity) baseActivity;

			int index = StarExchangeHistoryActivity.FLAG;

			activity3.finish();
			break;
		}

		default: {
			TaskCenterActivity activity4 = (TaskCenterActivity) baseActivity;

			int index = TaskCenterActivity.DEFAULT_INDEX;

			activity4.finish();
		} 
		}

	}

	public ActivityFinishClickListener(CylaZoBaseActivity host, int kind) {
		this.kind = kind;
		this.host = host;
	}
}
