/*
 * Passes refresh and load-more events to GiftDetailActivity.loadGifts for the gift id of one
 * TalkGiftWall.
 */
package app.binding;

import com.cylazo.me.vip.GiftDetailActivity;
import com.cylazo.model.TalkGiftWall;

import task.ActionTask;
import widget.Callback2;
import widget.RefreshLayout;

public final class GiftWallCallbacks implements Callback2, ActionTask {

    public final GiftDetailActivity activity;
    public final TalkGiftWall wall;

    public GiftWallCallbacks(GiftDetailActivity activity,TalkGiftWall wall) {
        this.activity = activity;
        this.wall = wall;
    }

    @Override
    public void onRefresh() {
        // Unlike load-more, refresh clears hasMore before reloading and does not check
        // isSwipeBackEnabled.
        activity.hasMore = false;
        String giftId = this.wall.getGift_id();
        // A null gift id is passed on as an empty string.
        activity.loadGifts(giftId == null ? "" : giftId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        GiftDetailActivity activity = this.activity;
        if (activity.hasMore && !activity.isSwipeBackEnabled) {
            String giftId = this.wall.getGift_id();
            activity.loadGifts(giftId == null ? "" : giftId);
        }
    }
}
