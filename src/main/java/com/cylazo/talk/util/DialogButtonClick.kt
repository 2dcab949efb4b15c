package com.cylazo.talk.util

/** The confirm button of a talk dialog (records the choice, then dismisses) under the name the coin exchange gives it. */
typealias DialogButtonClick = DialogClickDispatcher
