package com.cylazo.service

import com.cylazo.model.DownloadFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The lesson download queue takes each file once, in order, and skips files without an address. */
@RunWith(RobolectricTestRunner::class)
class DownloadQueueTest {

    @Test
    fun aFileAlreadyQueuedIsNotQueuedAgain() {
        val service = Robolectric.buildService(DownloadLessonService::class.java).create().get()
        val a = DownloadFile(url = "http://127.0.0.1/a.zip")
        val b = DownloadFile(url = "http://127.0.0.1/b.zip")
        assertEquals(2, service.enqueue(listOf(a, b, DownloadFile(url = null))))
        assertEquals(0, service.enqueue(listOf(DownloadFile(url = "http://127.0.0.1/a.zip"))))
    }
}
