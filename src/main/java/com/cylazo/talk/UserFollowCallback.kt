package com.cylazo.talk

import com.cylazo.model.User
import com.cylazo.talk.adapter.FollowToggleCallback
import com.cylazo.talk.adapter.TalkFollowAdapter

/**
 * The follow button's answer in the follow list (kind 1, UserClickListener): the follow toggle of
 * FollowToggleCallback, on the talk follow list.
 */
class UserFollowCallback(val kind: Int, user: User, adapter: TalkFollowAdapter) : FollowToggleCallback(user, adapter)
