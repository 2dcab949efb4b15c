/*
 * A FrameLayout that shows a scrollable table built from three parts: a vertical content
 * RecyclerView, a horizontal header RecyclerView and a corner cell in firstItemView. A
 * PinyinBaseAdapter supplies the cells. setPanelAdapter wraps it in a ScrollTableContentAdapter
 * that is attached to the content list and given the header list, then builds the corner from the
 * adapter. refresh rebuilds the corner and asks the content adapter to redraw, and does nothing
 * before an adapter exists.
 */
package com.cylazo.course.pinyin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;

import pinyin.PinyinBaseAdapter;
import tablepanel.ScrollTableContentAdapter;

public class ScrollTablePanel extends FrameLayout {
    public RecyclerView contentList;
    public RecyclerView headerList;
    /**
     * Null until setPanelAdapter first runs; refresh checks it before doing any work.
     */
    public ScrollTableContentAdapter adapter;
    public PinyinBaseAdapter panelAdapter;
    public FrameLayout firstItemView;

    public ScrollTablePanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    /**
     * Creates a fresh holder from the adapter and binds it with positions 0, 0. The old children
     * are then cleared and the new holder's view is added to the corner frame.
     */
    private void setUpFirstItemView(PinyinBaseAdapter activityBindingInflater) {
        FrameLayout frameLayout = this.firstItemView;
        RecyclerView.ViewHolder viewHolder = activityBindingInflater.onCreateCell(frameLayout);
        activityBindingInflater.onBindCell(viewHolder, 0, 0);
        // Earlier views are removed first, so firstItemView holds only the current corner cell.
        this.firstItemView.removeAllViews();
        this.firstItemView.addView(viewHolder.itemView);
    }

    public final void initView() {
        // Inflates with attachToRoot true, so the findViewById calls below search the inflated
        // layout inside this view.
        LayoutInflater.from(getContext()).inflate(R.layout.view_scrollable_panel, this, true);
        RecyclerView recyclerView = this.contentList = (RecyclerView) findViewById(R.id.recycler_content_list);
        getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, so content rows stack downward.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.firstItemView = (FrameLayout) findViewById(R.id.first_item);
        RecyclerView recyclerView2 = this.headerList = (RecyclerView) findViewById(R.id.recycler_header_list);
        getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the header scrolls sideways.
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        this.headerList.setHasFixedSize(true);
        // When initView runs from a constructor, panelAdapter is still null and this block is
        // skipped. It runs only if initView is called again after an adapter was set.
        PinyinBaseAdapter activityBindingInflater = this.panelAdapter;
        if (activityBindingInflater != null) {
            RecyclerView recyclerView4 = this.headerList;
            ScrollTableContentAdapter contentAdapter = this.adapter = new ScrollTableContentAdapter(activityBindingInflater, recyclerView4);
            this.contentList.setAdapter(contentAdapter);
            setUpFirstItemView(this.panelAdapter);
        }
    }

    /**
     * Rebuilds the corner cell first, then calls prepareRefresh before notifyDataSetChanged on the
     * content adapter.
     */
    public final void refresh() {
        if (this.adapter != null) {
            setUpFirstItemView(this.panelAdapter);
            ScrollTableContentAdapter contentAdapter = this.adapter;
            contentAdapter.prepareRefresh();
            contentAdapter.notifyDataSetChanged();
        }
    }

    public PinyinBaseAdapter getPanelAdapter() {
        return this.panelAdapter;
    }

    /**
     * Reuses an existing content adapter by swapping its panelAdapter and refreshing it; otherwise
     * it creates one with the header list and attaches it. The field and the corner cell are
     * updated in both cases.
     */
    public void setPanelAdapter(PinyinBaseAdapter activityBindingInflater) {
        ScrollTableContentAdapter contentAdapter = this.adapter;
        if (contentAdapter != null) {
            contentAdapter.panelAdapter = activityBindingInflater;
            contentAdapter.prepareRefresh();
            this.adapter.notifyDataSetChanged();
        } else {
            // A newly attached adapter is drawn by setAdapter itself, so this path needs no notify
            // call.
            ScrollTableContentAdapter newAdapter = this.adapter = new ScrollTableContentAdapter(activityBindingInflater, this.headerList);
            this.contentList.setAdapter(newAdapter);
        }
        this.panelAdapter = activityBindingInflater;
        setUpFirstItemView(activityBindingInflater);
    }

    /**
     * Same setup as the two-argument constructor, with the default style attribute passed on.
     */
    public ScrollTablePanel(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }
}
