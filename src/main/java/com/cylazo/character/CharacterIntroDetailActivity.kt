/*
 * initView shows the loading dialog and sends the signed request for the "type" topic, handled by
 * CharacterHttpCallback kind 3. render then turns detail into a vertical column of
 * title-and-content texts and sets the button to close the screen.
 */
package com.cylazo.character

import android.os.Bundle
import app.binding2.CharacterIntroDetailBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.CharacterIntroDetail

/** One topic of the character introduction ("type"): its items (CharacterHttpCallback kind 3). */
class CharacterIntroDetailActivity : CylaZoBaseActivity() {

    val binding by lazy { CharacterIntroDetailBinding.inflate(layoutInflater) }

    fun viewBinding(): CharacterIntroDetailBinding = binding

    var detail: CharacterIntroDetail? = null

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
        showLoadingDialog()
        val params = ApiClient.buildAuthParams()
        // The topic comes from IntentArgSupplier kind 0; the cast requires that supplier to return
        // a String.
        params["type"] = IntentArgSupplier(this, 0).invoke() as String
        ApiClient.signParams(params)
        val back = CharacterHttpCallback(this, 3)
        back.setApi("/discover/hanzi/intro-data")
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getCharacterIntroData(params))
    }

    /** Shows the topic's items one after another; the button appears once they are shown. */
    fun render() {
        // Nothing is drawn while detail or its items are null.
        val items = detail?.items ?: return
        // Clearing first means a second render replaces the column instead of adding another.
        binding.contentLayout.removeAllViews()
        val column = android.widget.LinearLayout(this).apply { orientation = android.widget.LinearLayout.VERTICAL }
        binding.contentLayout.addView(column)
        items.forEach { item ->
            val view = android.widget.TextView(this)
            // A missing title or content shows as an empty part rather than the text "null".
            view.text = "${item.title ?: ""}\n${item.content ?: ""}"
            column.addView(view)
        }
        IntentArgSupplier(this, 1).invoke()
        binding.btnView.setText(getString(com.cylazo.R.string.done))
        binding.btnView.setOnClickListener { finish() }
    }
}
