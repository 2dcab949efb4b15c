/*
 * Pull-to-refresh and load-more handler for a follow list. It keeps paging state in the
 * FollowListView and asks it to load into the stored binding.
 */
package com.cylazo.talk.view;

import app.binding2.FollowListBinding2;

import task.ActionTask;

import widget.Callback2;
import widget.RefreshLayout;

public final class FollowListRefreshListener implements Callback2, ActionTask {
	public final FollowListView followList;
	public final FollowListBinding2 binding;

	public FollowListRefreshListener(FollowListView followList, FollowListBinding2 binding) {
		this.followList = followList;
		this.binding = binding;
	}

	@Override
	public void run() {
			// While a load is running, a refresh only stops the spinner; otherwise it restarts
			// from page 1 and turns load-more off until the list sets it again.
			if (this.followList.loading) {
				this.binding.followListRefreshLayout.setRefreshing(false);
				return;
			}
			FollowListView fl = this.followList;
			fl.canLoadMore = false;
			fl.page = 1;
			fl.loadData(binding);
		}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
			FollowListView fl = this.followList;
			// A load-more request only advances the page when more pages are allowed and nothing
			// is loading. For example, page 3 becomes 4 before loadData runs.
			if (fl.canLoadMore && !fl.loading) {
				fl.page++;
				fl.loadData(binding);
			}
		}
}
