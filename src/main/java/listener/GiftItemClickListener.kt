package listener

import com.cylazo.model.TalkGift

/** Told which gift and how many of it the user sends from the gift panel. */
fun interface GiftItemClickListener {
    fun onItemClick(gift: TalkGift, num: Int)
}
