package com.cylazo.talk.util

/** The talk requests' answer dispatcher under the name the profile screen's billing step gives it. */
typealias ApiCallback = DispatchHttpCallBack
