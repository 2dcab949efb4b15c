/*
 * Click handler for a message list item. Type 0 routes the item's action through
 * AppUtils.routeUriDefaultFrom with the adapter's context. Any other type opens VideoViewActivity
 * for the item's content URL with autoplay turned on.
 */
package com.cylazo.im.adapter;

import android.os.Bundle;
import android.view.View;

import com.cylazo.ext.AppUtils;
import com.cylazo.im.VideoViewActivity;
import com.cylazo.im.model.MessageContent;
import com.cylazo.im.model.MessageViewItem;

import ui.ViewUtils;

public final class MessageItemClickListener implements View.OnClickListener {
    public final int type;
    public final MessageViewItem item;
    public final MessageAdapter adapter;

    public MessageItemClickListener(MessageViewItem item, MessageAdapter adapter, int type) {
        this.type = type;
        this.item = item;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // String.valueOf turns a null action into the text "null" instead of throwing.
                AppUtils.INSTANCE.routeUriDefaultFrom(String.valueOf(this.item.getAction()), this.adapter.getContext(), "", null, 24);
                return;
            default:
                Bundle bundle = new Bundle();
                MessageContent content = this.item.getContent();
                // A missing content object or URL falls back to an empty string, so the bundle
                // always carries a url entry.
                String url = content != null ? content.getUrl() : null;
                if (url == null) {
                    url = "";
                }
                bundle.putString("url", url);
                bundle.putBoolean("autoPlay", true);
                ViewUtils.startActivity(this.adapter.getContext(), VideoViewActivity.class, bundle, 12);
                return;
        }
    }
}
