package ssml

import app.util.AppUtils

/**
 * The SSML a synthesis task speaks: text that already is SSML is spoken as it is; plain text is
 * wrapped in speak, the voice and, when a style is set, its express-as.
 */
object SsmlBuilder {

    fun build(text: String, voice: String, style: String): String {
        if (text.trimStart().startsWith("<speak")) return text
        // Voice names start with their locale ("zh-CN-XiaoxiaoNeural"), which is the SSML's language.
        val language = voice.split("-").take(2).joinToString("-")
        val escapedText = AppUtils.escapeXml(text)
        val body = if (style.isNotEmpty()) {
            "<mstts:express-as style=\"${AppUtils.escapeAttribute(style)}\">$escapedText</mstts:express-as>"
        } else escapedText
        return "<speak version=\"1.0\" xmlns=\"http://www.w3.org/2001/10/synthesis\" xmlns:mstts=\"https://www.w3.org/2001/mstts\" xml:lang=\"${AppUtils.escapeAttribute(language)}\">" +
            "<voice name=\"${AppUtils.escapeAttribute(voice)}\">$body</voice></speak>"
    }
}
