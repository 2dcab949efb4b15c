/*
 * One class serves two containers. onLoadMore casts the container to QAnswerListView and onRefresh
 * casts it to TalkMessageView, so an instance must only receive the callback matching its
 * container.
 */
package com.cylazo.talk.view;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import widget.Callback2;

public final class MessageListener implements Callback2, OnRefreshListener {
	public final ViewGroup container;

	public MessageListener(ViewGroup container) {
		this.container = container;
	}

	@Override
	public void onLoadMore(widget.RefreshLayout refreshLayout) {
			QAnswerListView qa = (QAnswerListView) container;
			// The next page is requested only after a load has finished and none is running. For
			// example, page 2 becomes 3.
			if (qa.getLoaded() && !qa.loading) {
				qa.setPage(qa.getPage() + 1);
				qa.loadData();
			}
		}

	@Override
	public void onRefresh(RefreshLayout layout) {
		TalkMessageView.handleRefresh((TalkMessageView) container, layout);
	}
}
