package com.cylazo.sparring.speech.model

/** Where a provider decision came from (no caller names a value yet). */
enum class SpeechProviderSource
