/*
 * Wraps the generated binding's inflate call as a (LayoutInflater, ViewGroup?, Boolean) function
 * object, so it can be passed wherever an inflater function is expected.
 */
package com.cylazo.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.CoinToTimeBinding as AdapterCoinToTimeBinding

internal object CoinToTimeAdapterInflater : (LayoutInflater, ViewGroup?, Boolean) -> AdapterCoinToTimeBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdapterCoinToTimeBinding {
        return AdapterCoinToTimeBinding.inflate(inflater, parent, attachToParent)
    }

}
