/*
 * Holds a mutable ArrayList of DownloadFile, stored by reference rather than copied.
 */
package com.cylazo.event

import com.cylazo.model.DownloadFile

class DownloadTaskEvent(
    val list: ArrayList<DownloadFile>
)
