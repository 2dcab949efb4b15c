package actions

/** The debug password dialog's answer under the settings page's name: MultiTypeHolder (its settings kind shows the debug rows). */
typealias DebugPasswordCallback = app.misc.MultiTypeHolder
