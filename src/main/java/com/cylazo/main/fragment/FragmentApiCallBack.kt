package com.cylazo.main.fragment

/** The fragments' name for the tagged answer callback (ReviewFragment's review index is kind 0). */
typealias FragmentApiCallBack = TaggedCallBack
