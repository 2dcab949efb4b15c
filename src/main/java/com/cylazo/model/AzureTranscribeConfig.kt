/*
 * Serializable settings for an Azure transcription call: endpoint, key, language, prompt and
 * model, each nullable and null by default.
 */
package com.cylazo.model

data class AzureTranscribeConfig constructor(
    val endpoint: String? = null,
    val apikey: String? = null,
    val language: String? = null,
    val prompt: String? = null,
    val model: String? = null
) : java.io.Serializable{
    override fun toString(): String {
        return "AzureTranscribeConfig(endpoint=$endpoint, apikey=$apikey, language=$language, prompt=$prompt, model=$model)"
    }
}
