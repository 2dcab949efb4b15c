/*
 * Exposes the inflate function of DhtItemBinding as a single shared function object.
 */
package com.cylazo.course.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.DhtItemBinding as AdapterDhtBinding

internal object DhtItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> AdapterDhtBinding by AdapterDhtBinding::inflate
