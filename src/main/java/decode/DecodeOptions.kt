package decode

import com.bumptech.glide.load.Option

/** The app's own Glide decode options, set on a request with `.set(option, value)`. */
object DecodeOptions {
    /** A flag the banner covers set on their bitmap request (BannerPagerAdapter); false unless set. */
    @JvmField
    val flag: Option<Boolean> = Option.memory("decode.DecodeOptions.flag", false)
}
