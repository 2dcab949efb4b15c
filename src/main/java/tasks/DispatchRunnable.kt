package tasks

/** The tag page's posted step under the name MomentTagCallback uses (ActionRunnable; kind 27 fills the tag's head and type pages). */
typealias DispatchRunnable = app.async.ActionRunnable
