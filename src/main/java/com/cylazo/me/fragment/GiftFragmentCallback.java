package com.cylazo.me.fragment;

import b5.j_2;

import jc.d_2;
import jc.i_2;

public final class GiftFragmentCallback implements i_2, j_2 {


    public final GiftFragment fragment;

    public GiftFragmentCallback(GiftFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Loads again with paging turned off.
     */
    @Override
    public void b() {
        fragment.loadMore = false;
        fragment.loadData();
    }

    @Override
    public void f(d_2 it) {
        // Loads more only when paging is allowed and no load is already running, so scrolling
        // cannot start duplicate requests.
        if (fragment.loadMore && !fragment.isLoading) {
            fragment.loadData();
        }
    }


}
