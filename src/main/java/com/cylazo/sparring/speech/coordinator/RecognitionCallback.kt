package com.cylazo.sparring.speech.coordinator

import provider.RecognitionListener

/** The listener a delayed result delivery (ScheduledSpeechAction) is given. */
interface RecognitionCallback : RecognitionListener
