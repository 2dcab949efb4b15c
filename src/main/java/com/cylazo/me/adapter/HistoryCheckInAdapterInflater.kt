package com.cylazo.me.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.AdapterHistoryCheckInBinding

/** The row inflater of LevelCertificateAdapter's HistoryCheckIn list, passed where an inflate function is expected. */
internal object HistoryCheckInAdapterInflater : (LayoutInflater, ViewGroup?, Boolean) -> AdapterHistoryCheckInBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdapterHistoryCheckInBinding {
        return AdapterHistoryCheckInBinding.inflate(inflater, parent, attachToParent)
    }
}
