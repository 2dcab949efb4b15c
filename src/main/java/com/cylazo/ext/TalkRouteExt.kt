package com.cylazo.ext

import android.content.Context
import com.cylazo.talk.TalkTopicListActivity

/** The talk list of the "talk" route's type ("list": the topic list), as the older route table opens it. */
fun Context.startTalkSessionByType(type: String) {
    startActivityWithExtra("type", type, TalkTopicListActivity::class.java)
}
