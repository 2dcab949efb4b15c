/*
 * Receives the outcome of a cash-out (index 0) or a gift-value conversion (any other index) as a
 * WithdrawalSuccess and a message. Both paths first dismiss the loading dialog. On success they
 * show a toast and post the data as an event. On failure they show the message only when it is
 * non-empty. A cash-out then finishes the activity, while a conversion keeps the screen open and
 * refreshes the balances shown on it.
 */
package app.binding;

import com.cylazo.R;
import com.cylazo.ext.ExtKt;
import com.cylazo.me.vip.CashOutEditActivity;
import com.cylazo.model.WithdrawalSuccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.ViewUtils;

public final class CashOutResultCallback implements Function2 {
    public final CashOutEditActivity activity;
    public final int index;

    public CashOutResultCallback(CashOutEditActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        WithdrawalSuccess data = (WithdrawalSuccess) o;
        String msg = (String) o2;
        switch (this.index) {
            case 0:
                this.activity.dismissLoadingDialog();
                if (data != null) {
                    ViewUtils.showToast(this.activity, R.string.cash_out_success);
                    ExtKt.postEvent(this.activity, data);
                    this.activity.finish();
                } else if (msg != null && msg.length() != 0) {
                    ViewUtils.showToastText(this.activity, msg);
                }
                return Unit.INSTANCE;
            default:
                this.activity.dismissLoadingDialog();
                if (data != null) {
                    // The success text includes the amount still in giftValueEditView, so it must
                    // be read before that field is cleared further down.
                    ViewUtils.showToast(this.activity, this.activity.getString(R.string.transformation_success, ViewUtils.textOf(this.activity.getBinding().giftValueEditView)));
                    ExtKt.postEvent(this.activity, data);
                    Integer diamondNum = data.getDiamond_num();
                    // Null counts in the response become 0; for example, a null diamond_num shows
                    // as 0 in myDiamondView.
                    this.activity.diamondNum = diamondNum != null ? diamondNum : 0;
                    Integer giftValue = data.getGift_value();
                    this.activity.giftValue = giftValue != null ? giftValue : 0;

                    this.activity.getBinding().myDiamondView.setText(String.valueOf(this.activity.diamondNum));
                    this.activity.getBinding().giftValueTotalView.setText(
                            this.activity.getString(R.string.cash_out_c2) + ":" + this.activity.giftValue);
                    this.activity.getBinding().giftValueEditView.setText("");
                } else if (msg != null && msg.length() != 0) {
                    ViewUtils.showToastText(this.activity, msg);
                }
                return Unit.INSTANCE;
        }
    }
}
