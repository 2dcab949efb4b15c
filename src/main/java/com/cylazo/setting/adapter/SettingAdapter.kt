package com.cylazo.setting.adapter

/** The settings' follow-us list under the click dispatcher's name (medal ActionClickListener SETTING_FOLLOW_US reads its context). */
typealias SettingAdapter = FollowUSAdapter
