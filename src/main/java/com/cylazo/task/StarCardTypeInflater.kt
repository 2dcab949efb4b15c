package com.cylazo.task

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.StarCardTypeBinding

/**
 * 卡包选择格子项绑定
 */
val StarCardTypeInflater: (LayoutInflater, ViewGroup, Boolean) -> StarCardTypeBinding?
    get() = StarCardTypeBinding::inflate
