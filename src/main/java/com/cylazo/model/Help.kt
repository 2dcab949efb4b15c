package com.cylazo.model

/** The Chao assistant's help entries (ChaoTXHelpActivity, /v2/ai/package/rules). */
typealias Help = ChaoTXHelp
