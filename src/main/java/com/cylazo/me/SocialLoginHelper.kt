package com.cylazo.me

/** The login screens' third-party sign-in (the Naver answer reaches it as this; ActionRunnable 8). */
typealias SocialLoginHelper = LoginBaseActivity
