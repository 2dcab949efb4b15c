package com.cylazo.sparring.speech.model

/** Why a provider was chosen (no caller names a value yet). */
enum class SpeechProviderDecisionReason
