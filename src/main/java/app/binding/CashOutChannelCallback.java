/*
 * Handles two kinds of callback for CashOutEditActivity, chosen by index. Index 0 receives an
 * Integer position and selects that pay method. Any other index receives a WithdrawalChannelModel,
 * which may be null, and copies its conversion rate, two value limits and pay-method list into the
 * activity. A null model or a null field becomes 0, or 0.0 for the rate, rather than null.
 */
package app.binding;

import com.cylazo.me.vip.CashOutEditActivity;
import com.cylazo.model.WithdrawalChannel;
import com.cylazo.model.WithdrawalChannelModel;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CashOutChannelCallback implements Function1 {
    public final CashOutEditActivity activity;
    public final int index;

    public CashOutChannelCallback(CashOutEditActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.index) {
            case 0:
                // Unboxing throws if o is null or is not an Integer.
                int it = (Integer) o;
                this.activity.selectPayMethod(it);
                return Unit.INSTANCE;
            default:
                WithdrawalChannelModel model = (WithdrawalChannelModel) o;
                Double rate;
                if (model != null) {
                    rate = model.getTransform_rate();
                } else {
                    rate = null;
                }

                // A null model and a model without a rate both end up as 0.0.
                if (rate == null) {
                    rate = 0.0D;
                }

                this.activity.transformRate = rate;
                ArrayList payMethods = this.activity.payMethods;
                Integer limit;
                int value;
                if (model != null) {
                    limit = model.getGift_value_limit();
                } else {
                    limit = null;
                }

                // Example: a gift_value_limit of 500 sets giftValueLimit to 500, and a null limit
                // sets it to 0.
                if (limit == null) {
                    value = 0;
                } else {
                    value = limit;
                }

                this.activity.giftValueLimit = value;
                if (model != null) {
                    limit = model.getTransform_value_limit();
                } else {
                    limit = null;
                }

                if (limit == null) {
                    value = 0;
                } else {
                    value = limit;
                }

                this.activity.transformValueLimit = value;
                Collection methods;
                if (model != null) {
                    methods = model.getPay_methods();
                } else {
                    methods = null;
                }

                // The activity's list is replaced only when the model brings a non-empty list.
                // Otherwise the previous methods and the current selection are kept.
                if (methods != null && !methods.isEmpty()) {
                    payMethods.clear();
                    if (model != null) {
                        ArrayList<WithdrawalChannel> newMethods = model.getPay_methods();
                        if (newMethods != null) {
                            payMethods.addAll(newMethods);
                        }
                    }

                    // After the list is replaced, the first entry is selected, so the selection
                    // refers to an entry of the new list.
                    this.activity.selectPayMethod(0);
                }

                return Unit.INSTANCE;
        }
    }
}
