/*
 * Lazy factory for a QAnswerListView. Type 0 builds a QAnswerAdapter from the view's answers,
 * question id, flags, user id and click handler, and any other type returns the view's empty view.
 */
package com.cylazo.talk.view;

import com.cylazo.talk.adapter.QAnswerAdapter;

import kotlin.jvm.functions.Function0;

public final class QAnswerSupplier implements Function0 {
	public final int type;
	public final QAnswerListView view;

	public QAnswerSupplier(QAnswerListView view, int type) {
		this.type = type;
		this.view = view;
	}

	@Override
	public final Object invoke() {
		switch (type) {
			case 0: {
				// A null title becomes the empty string before it reaches the adapter.
				String title = view.title;
				return new QAnswerAdapter(view.answers, view.questionId, view.showQuestion,
						title == null ? "" : title, view.userId, view.onItemClick);
			}
			default:
				return QAnswerListView.createEmptyView(view);
		}
	}
}
