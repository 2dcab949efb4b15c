/*
 * Checks Discover2StudyRecord.recordStJsonText on the shapes stJson can take. A JSON string
 * holding an object with a "body" key is parsed and only the body is returned. An object without
 * such a key is serialised whole. Blank text becomes null, and other text passes through
 * unchanged.
 */
package com.cylazo.discover2.model

import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The evaluation a study record sends: wrapped JSON is unwrapped, plain text kept. */
class Discover2StudyRecordTest {

    @Test
    fun jsonHeldInAStringIsUnwrappedToItsBody() {
        val record = Discover2StudyRecord(stJson = JsonPrimitive("""{"body":{"score":80}}"""))
        assertEquals("""{"score":80}""", record.recordStJsonText())
    }

    @Test
    fun anObjectWithoutAKnownKeyIsSentWhole() {
        val record = Discover2StudyRecord(stJson = JsonParser.parseString("""{"score":80}"""))
        assertEquals("""{"score":80}""", record.recordStJsonText())
    }

    @Test
    fun blankTextGivesNothingAndPlainTextStays() {
        assertNull(Discover2StudyRecord(stJson = JsonPrimitive(" ")).recordStJsonText())
        assertEquals("ok", Discover2StudyRecord(stJson = JsonPrimitive("ok")).recordStJsonText())
    }
}
