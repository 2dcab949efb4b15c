package com.cylazo.me

import android.widget.EditText

/** Keeps the input field a text callback was made for (talk/view/TalkWordCallbacks' EditText form). */
class EditTextHolder(val text: EditText)
