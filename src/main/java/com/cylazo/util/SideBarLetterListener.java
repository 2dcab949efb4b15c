/*
 * Scrolls the country list to the section of the letter picked on the side bar.
 */
package com.cylazo.util;

import app.binding2.DialogCountryBinding;
import com.cylazo.me.adapter.CountryAdapter;
import sidebar.OnLetterChangedListener;

public final class SideBarLetterListener implements OnLetterChangedListener {
    public final int type;

    public final CountryAdapter adapter;

    public final DialogCountryBinding binding;

    public SideBarLetterListener(CountryAdapter adapter, DialogCountryBinding binding, int type) {
        this.type = type;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void onLetterChanged(String s) {
        // Only the first character of s is used; an empty s throws
        // StringIndexOutOfBoundsException. A result of -1 means the adapter has no such section,
        // so the list stays where it is.
        int frontPos = adapter.getPositionForSection(s.charAt(0));
        if (frontPos != -1) {
            binding.dialogCountryListView.setSelection(frontPos);
        }
    }

}
