package texts

import app.holder.TypedHolder

/** The single text helper that AppUtils.getInstance creates, with the holder made for it. */
class TextUtils2 {
    companion object {
        @JvmField
        var instance: TextUtils2? = null

        @JvmField
        var holder: TypedHolder? = null
    }
}
