/*
 * Click handler for VipPlanActivity, keyed by action. Action 0 closes the screen, 1 scrolls the
 * page back to the top, and 2 or any other value buys the selected product.
 */
package app.binding;

import android.view.View;

import com.cylazo.me.vip.VipPlanActivity;
import com.cylazo.model.ProductItem;

public final class VipPlanClickListener implements View.OnClickListener {
    public final VipPlanActivity activity;
    public final int action;

    public VipPlanClickListener(VipPlanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                // smoothScrollTo animates the scroll to x 0, y 0 instead of jumping there.
                this.activity.getBinding().scrollView.smoothScrollTo(0, 0);
                break;
            case 2: {
                // Nothing happens while no product is selected, because purchaseProduct is called
                // only with a non-null item.
                ProductItem item = this.activity.selectedProduct;
                if (item != null) {
                    this.activity.purchaseProduct(item);
                }
                break;
            }
            default: {
                ProductItem item = this.activity.selectedProduct;
                if (item != null) {
                    this.activity.purchaseProduct(item);
                }
            }
        }
    }
}
