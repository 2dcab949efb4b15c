/*
 * Moves the country list to the position the adapter returns for the letter picked in the sidebar,
 * reaching the list view through the activity's binding delegate.
 */
package com.cylazo.guide;

import app.binding2.ActivityGuideCountryBinding;

import com.cylazo.me.adapter.CountryAdapter;

import sidebar.OnLetterChangedListener;

public final class GuideCountryLetterListener implements OnLetterChangedListener {
    public final CountryAdapter adapter;
    public final GuideCountryActivity activity;

    public GuideCountryLetterListener(CountryAdapter adapter, GuideCountryActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void onLetterChanged(String letter) {
        int positionForSection = this.adapter.getPositionForSection(letter.charAt(0));
        // A result of -1 means the adapter found no section, so the list stays where it is; only
        // the first character of the letter is looked up.
        if (positionForSection != -1) {
            ((ActivityGuideCountryBinding) this.activity.bindingDelegate.getValue()).countryListView.setSelection(positionForSection);
        }
    }
}
