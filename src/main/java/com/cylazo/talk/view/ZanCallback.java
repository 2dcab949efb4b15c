/*
 * Function1 called with the success flag of a request on a moment item. Both types run the same
 * code: they free the item view and, on success, post a ZanEvent built from the model's current
 * values.
 */
package com.cylazo.talk.view;

import com.cylazo.event.ZanEvent;
import com.cylazo.ext.ExtKt;
import com.cylazo.model.MomentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZanCallback implements Function1<Boolean, Unit> {
	public final int type;
	public final BaseItemView view;
	public final MomentModel model;

	public ZanCallback(BaseItemView view, MomentModel model, int type) {
		this.type = type;
		this.view = view;
		this.model = model;
	}

	@Override
	public final Unit invoke(Boolean o) {
		boolean success = (Boolean) o;
		switch (type) {
			case 0: {
				// The busy flag is cleared before success is checked, so a failed request also
				// lets the view start another one.
				view.zanBusy = false;
				if (success) {
					String id = model.getId();
					Integer zaned = model.getZaned();
					Integer zanNum = model.getZan_num();
					// Null fields get defaults before posting: a null id becomes the empty string
					// and null counts become 0. For example, a model with id "a", zaned null and
					// zan_num 5 posts ("a", 0, 5).
					ExtKt.postEventFromView(view, new ZanEvent(
							id != null ? id : "",
							zaned != null ? zaned.intValue() : 0,
							zanNum != null ? zanNum.intValue() : 0));
				}
				return Unit.INSTANCE;
			}
			default: {
				view.zanBusy = false;
				if (success) {
					String id = model.getId();
					Integer zaned = model.getZaned();
					Integer zanNum = model.getZan_num();
					ExtKt.postEventFromView(view, new ZanEvent(
							id != null ? id : "",
							zaned != null ? zaned.intValue() : 0,
							zanNum != null ? zanNum.intValue() : 0));
				}
				return Unit.INSTANCE;
			}
		}
	}
}
