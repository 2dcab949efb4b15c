package com.cylazo.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.AdapterLevelListBinding

/** The row inflater of LevelAndUserAdapter's LevelList mode, passed where an inflate function is expected. */
internal object LevelListAdapterInflater : (LayoutInflater, ViewGroup?, Boolean) -> AdapterLevelListBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdapterLevelListBinding {
        return AdapterLevelListBinding.inflate(inflater, parent, attachToParent)
    }
}
