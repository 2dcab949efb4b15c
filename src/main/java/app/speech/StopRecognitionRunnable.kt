package app.speech

/** RecognitionSession's name for its stop task (mode 0 waits for the stop, 1 cancels and closes). */
typealias StopRecognitionRunnable = StopRecognitionTask
