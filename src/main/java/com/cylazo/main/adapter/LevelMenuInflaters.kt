package com.cylazo.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.AdapterLevelListMenuBinding
import app.binding2.DefaultItemBinding

/** The level menu's row inflater (LevelMenuAdapter's item binding), passed where an inflate function is expected. */
internal object LevelMenuAdapterInflater : (LayoutInflater, ViewGroup, Boolean) -> AdapterLevelListMenuBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): AdapterLevelListMenuBinding {
        return AdapterLevelListMenuBinding.inflate(inflater, parent, attachToParent)
    }
}

/**
 * The level menu's loading row: the app's plain placeholder item (default_item, as the unit list's
 * skeleton rows use), since LevelMenuAdapter styles no loading binding of its own.
 */
internal object LevelMenuLoadingInflater : (LayoutInflater, ViewGroup, Boolean) -> DefaultItemBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): DefaultItemBinding {
        return DefaultItemBinding.inflate(inflater, parent, attachToParent)
    }
}
