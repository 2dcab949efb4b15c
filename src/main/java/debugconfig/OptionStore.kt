package debugconfig

import app.util2.ViewBindings
import speech.provider.SpeechProviderControlConfig
import speech.provider.SpeechProviderControlOption

/**
 * The debug screen's speech recognition option as stored, and where it stands in the picker's
 * options, so the picker opens with it selected.
 */
object OptionStore {

    fun currentValue(): SpeechProviderControlConfig = ViewBindings.loadSpeechProviderConfig()

    /** The position of the option whose config is [value]; 0 when none matches, as for the provider list. */
    fun indexOf(value: SpeechProviderControlConfig, items: List<Any>): Int {
        val index = items.indexOfFirst { (it as? SpeechProviderControlOption)?.config == value }
        return if (index >= 0) index else 0
    }
}
