package androidx.compose.ui.text

import android.content.Context
import callback2.SkEgnRecognizer
import com.cylazo.base.AppContextHolder
import speech.engine.SpeechRecognizer
import speech.provider.AzureFileSpeechConfig

/**
 * The session controller's Azure file recognizer (`s(context, azureFileConfig)`, not a Compose
 * function): the answer is recorded, then its file is transcribed (SkEgnRecognizer).
 */
fun s(context: Context?, config: AzureFileSpeechConfig): SpeechRecognizer =
    SkEgnRecognizer(context ?: AppContextHolder.getContext(), config)
