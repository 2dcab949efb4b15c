package com.cylazo.ext

import android.view.View
import java.io.File

/** The view drawn into a PNG file at filePath (saveViewToFile). */
fun View.saveViewAsPng(filePath: String): File = saveViewToFile(filePath)

fun View.saveAsImage(filePath: String): File = saveViewToFile(filePath)
