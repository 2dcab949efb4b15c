package com.cylazo.talk.view;

import android.view.ViewGroup;

import layout.RefreshLayoutRef;

import refresh.RefreshCallback;

import widget.Callback2;
import widget.RefreshLayout;

/**
 * container must be a QAnswerListView for loadMore and a TalkMessageView for onRefresh.
 */
public final class MessageListener implements Callback2, RefreshCallback {
	public final ViewGroup container;

	public MessageListener(ViewGroup container) {
		this.container = container;
	}

	@Override
	public void loadMore(RefreshLayout refreshLayout) {
			QAnswerListView qa = (QAnswerListView) container;
			// Loading more is skipped while a load runs or no further page exists.
			if (qa.canLoadMore && !qa.loading) {
				qa.page++;
				qa.loadData();
			}
		}

	@Override
	public void onRefresh(RefreshLayoutRef layout) {
		TalkMessageView.handleRefresh((TalkMessageView) container, layout);
	}
}
