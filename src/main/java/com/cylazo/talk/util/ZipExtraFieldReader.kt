package com.cylazo.talk.util

import com.cylazo.talk.adapter.ZanUserAdapter as TalkAdapter
import kotlin.jvm.internal.Ref
import widget.LoadMoreWrapper
import zip.ZipDataInput
import zip.ZipDataReader
import java.io.IOException
import java.io.Serializable

/**
 * Mode 0 applies a moment page to the adapter; modes 1 and above parse zip extra fields, with p0
 * as the header id and p1 as the data length.
 */
class ZipExtraFieldReader: Function2<Any?, Any?, Unit> {

    val owner : Any?
    val primary : Any?
    val secondary : Serializable
    val tertiary : Any?
    val mode: Int

    constructor(
        owner: Any?,
        primary: Any?,
        secondary: Ref.ObjectRef<*>,
        tertiary: Ref.ObjectRef<*>,
        mode: Int
    ) {
        this.mode = mode
        this.owner = owner
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }


    /**
     * refreshing goes in the secondary slot and adapter in the tertiary slot; mode 0 reads them
     * back from those slots.
     */
    constructor(loadMoreWrapper : LoadMoreWrapper, success : Ref.BooleanRef,adapter : TalkAdapter,refreshing : Ref.BooleanRef) {
        owner = loadMoreWrapper
        primary = success
        tertiary = adapter
        secondary = refreshing
        mode = 0

    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?) {
        when(mode) {
            0 -> {
                val wrapper = owner as LoadMoreWrapper
                val success = primary as Ref.BooleanRef
                val adapter = tertiary as TalkAdapter
                val refreshing = secondary as Ref.BooleanRef
                val list = p0 as ArrayList<Nothing>?
                val more = p1 as Boolean
                wrapper.setLoadMoreEnabled(more)
                // When success is set the page is appended; otherwise the list is replaced and an
                // empty or null result also stops load-more.
                if (success.element) {
                    if (list != null) {
                        adapter.items.addAll(list)
                        adapter.notifyItemsChanged()
                    }
                } else {
                    if (list == null || list.isEmpty()) {
                        wrapper.setLoadMoreEnabled(false)
                    }
                    if (list != null) {
                        adapter.items.clear()
                        adapter.items.addAll(list)
                        adapter.notifyItemsChanged()
                    }
                }
                // Stores whether more pages exist, so the next result appends only if this one
                // reported more.
                success.element = more
                refreshing.element = false
            }
            1 -> {
                val reader = owner as ZipDataInput
                val `val` = p0 as Int
                val len = p1 as Long
                // extended timestamp extra field (0x5455)
                if (`val` == 21589){
                    // The flags byte comes first, so a length below 1 cannot hold it.
                    if(len < 1) throw IOException("bad zip: extended timestamp extra too short")
                    val flag = reader.readByte()
                    // Size counts the flags byte plus 4 per set bit; flags 0x07 need 13 bytes, and
                    // len 9 throws.
                    var size = 1L
                    val mtime = (flag.toInt() and 1) == 1
                    val atime = (flag.toInt() and 2) == 2
                    val ctime = (flag.toInt() and 4) == 4
                    if (mtime)
                        size += 4

                    if (atime)
                        size += 4

                    if (ctime)
                        size += 4

                    // Checked before any timestamp read so a short field never reads past its
                    // data.
                    if (len < size)
                        throw IOException("bad zip: extended timestamp extra too short")

                    if (mtime)
                        (primary as Ref.ObjectRef<Any?>).element = reader.readInt()

                    if (atime)
                        (secondary as Ref.ObjectRef<Any?>).element = reader.readInt()

                    if (ctime)
                        (tertiary as Ref.ObjectRef<Any?>).element = reader.readInt()
                }
            }
            else -> {
                val ntfsMtime = owner as Ref.ObjectRef<Any?>
                val reader = primary as ZipDataReader
                val `val` = p0 as Int
                val len = p1 as Long
                if (`val` == 1) {
                    // Tag 0x0001 may appear only once; a second occurrence is rejected, not
                    // overwritten.
                    if (ntfsMtime.element != null) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    }
                    // The attribute holds exactly three 8-byte times: 3 * 8 = 24 bytes.
                    if (len != 24L) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    }
                    ntfsMtime.element = reader.readLong()
                    (secondary as Ref.ObjectRef<Any?>).element = reader.readLong()
                    (tertiary as Ref.ObjectRef<Any?>).element = reader.readLong()
                }
            }
        }
    }
}
