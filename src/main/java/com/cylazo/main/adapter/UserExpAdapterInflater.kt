package com.cylazo.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.AdapterUserExpBinding

/** The row inflater of LevelAndUserAdapter's UserExp mode, passed where an inflate function is expected. */
internal object UserExpAdapterInflater : (LayoutInflater, ViewGroup?, Boolean) -> AdapterUserExpBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdapterUserExpBinding {
        return AdapterUserExpBinding.inflate(inflater, parent, attachToParent)
    }
}
