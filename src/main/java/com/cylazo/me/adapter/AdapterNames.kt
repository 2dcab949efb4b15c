package com.cylazo.me.adapter

/** The click dispatchers' names for these adapters (ai/SwitchClickListener 18 and 19). */
typealias CollectAdapter = CollectItemAdapter
typealias LanguageAdapter = LangAdapter
