package com.cylazo.me.vip.adapter

/** The "why choose" list of the chao purchase screen under BuyChao2Activity's name (= ChaoWhyAdapter). */
typealias VipWhyAdapter = ChaoWhyAdapter
