package com.cylazo.me.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.CertificateItemBinding

/** The row inflater of LevelCertificateAdapter's Certificate list, passed where an inflate function is expected. */
internal object CertificateAdapterInflater : (LayoutInflater, ViewGroup?, Boolean) -> CertificateItemBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CertificateItemBinding {
        return CertificateItemBinding.inflate(inflater, parent, attachToParent)
    }
}
