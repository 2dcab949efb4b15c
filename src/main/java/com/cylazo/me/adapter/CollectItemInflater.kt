/*
 * Wraps CollectItemBinding.inflate as a function object, so it can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) binding factory is expected.
 */
package com.cylazo.me.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.CollectItemBinding

object CollectItemInflater : (LayoutInflater, ViewGroup?,Boolean) -> CollectItemBinding{
        override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent:Boolean): CollectItemBinding {
            return CollectItemBinding.inflate(layoutInflater, viewGroup, attachToParent)
        }
    }
