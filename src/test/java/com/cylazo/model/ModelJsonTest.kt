/*
 * Parses literal JSON with a plain Gson instance that has no field naming policy, so snake_case
 * keys can reach camelCase fields only through mappings declared on the models. The tests check
 * nested objects, unknown and absent keys, and a VipEntity round trip through Java serialization.
 */
package com.cylazo.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The models as the API's JSON reaches them through Gson (Retrofit's converter). */
class ModelJsonTest {
    private val gson = Gson()

    @Test
    fun snakeCaseKeysReachTheirCamelCaseFields() {
        // An explicit null in the JSON leaves privacy null.
        val setting = gson.fromJson(
            """{"boot_privacy":1,"intro":"hi","privacy":null}""", BaseSetting::class.java
        )
        assertEquals(1, setting.bootPrivacy)
        assertEquals("hi", setting.intro)
        assertNull(setting.privacy)
    }

    @Test
    fun nestedObjectsAndUnknownKeys() {
        // Gson skips extra because no field matches it; data becomes a nested object, and coupon,
        // absent from it, stays null.
        val item = gson.fromJson(
            """{"date":20261214,"dateLabel":"12/14","today":1,"extra":"x",
               "data":{"coin":5,"exp":20}}""",
            EncourageListItemBean::class.java
        )
        assertEquals(20261214, item.date)
        assertEquals("12/14", item.dateLabel)
        assertEquals(5, item.data?.coin)
        assertEquals(20, item.data?.exp)
        assertNull(item.data?.coupon)
        // showArrow has no key in the JSON, so false is expected for it.
        assertFalse(item.showArrow)
    }

    @Test
    fun aLessonsVipOfferWithItsItemsAndNextPageSerializes() {
        val vip = gson.fromJson(
            """{"title":"Go VIP","items":[{"icon":"","text":"Every lesson"}],"nextPage":{"title":"Sure?"}}""",
            VipEntity::class.java
        )
        // The entity is written with ObjectOutputStream and read back; assertEquals uses equals,
        // so the copy must match by value, not be the same instance.
        val bytes = java.io.ByteArrayOutputStream().also { java.io.ObjectOutputStream(it).use { out -> out.writeObject(vip) } }
        assertEquals(vip, java.io.ObjectInputStream(bytes.toByteArray().inputStream()).readObject())
    }

    @Test
    fun absentKeysKeepTheDefaults() {
        // An empty object must still give content an empty string, not null, and an absent version
        // stays empty too.
        assertEquals("", gson.fromJson("{}", About::class.java).content)
        val download = gson.fromJson("""{"id":"7","zipUrl":"https://x/a.zip"}""", H5DownloadModel::class.java)
        assertEquals("https://x/a.zip", download.zipUrl)
        assertEquals("", download.version)
    }
}
