/*
 * Passes a tapped TalkUser from a TalkTopicView to its listener's showUser; with no listener the
 * tap does nothing.
 */
package com.cylazo.talk.view

import com.cylazo.model.TalkUser

class TopicUserClickHandler : Function1<Any?, Unit> {
    val view: TalkTopicView

    constructor(view: TalkTopicView) : super() {
        this.view = view
    }

    override fun invoke(param: Any?) {
        val talkUser = param as TalkUser
        view.listener?.showUser(talkUser)
    }

}
