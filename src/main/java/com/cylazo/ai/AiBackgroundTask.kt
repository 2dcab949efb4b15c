/*
 * Runs one of four deferred jobs chosen by type, casting arg0 and arg1 to whatever that job needs,
 * so a wrong pairing of type and arguments fails with ClassCastException. Type 0 rotates the
 * captured photo and then posts AiImageRunnable to the UI thread. Types 1 and 2 forward to the
 * detail activity, and any other type speaks text through the QA activity's speech manager.
 */
package com.cylazo.ai

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.cylazo.ailesson.AiLessonRecordListener
import com.cylazo.ext.getDownloadDir
import com.cylazo.model.LessonWordGrammarEntity
import java.io.File
import java.io.FileOutputStream

class AiBackgroundTask(private val type: Int, arg0: Any?, arg1: Any?) : Function0<Unit> {
    private val arg0 = arg0
    private val arg1 = arg1

    override fun invoke() {
        when (type) {
            0 -> {
                // Rotates the photo by -90 degrees and replaces the current photo file with the result
                val file = arg0 as java.io.File
                val activity = arg1 as AiImageRecognitionActivity
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)

                val matrix = Matrix()
                matrix.postRotate(-90f)
                val rotatedBitmap =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

                val rotatedFile = java.io.File(
                    "${activity.getDownloadDir()}ai_image_rotated_${System.currentTimeMillis()}.jpg"
                )

                // The stream is closed by use before the bitmaps are recycled, so compression
                // always finishes reading rotatedBitmap first.
                FileOutputStream(rotatedFile).use {
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }

                // The old file is deleted before photoFile is reassigned, because after
                // reassignment no reference to it remains here.
                activity.photoFile?.delete()

                activity.photoFile = rotatedFile

                bitmap.recycle()
                rotatedBitmap.recycle()

                activity.runOnUiThread(AiImageRunnable(2, activity, rotatedFile))
            }

            1 -> {
                val activity = arg0 as AiImageRecognitionDetailActivity
                val photo = arg1 as String
                activity.loadPhoto(photo)
            }

            2 -> {
                val activity = arg0 as AiImageRecognitionDetailActivity
                val word = arg1 as LessonWordGrammarEntity
                // Updates only if the activity's current word still equals the word passed in
                // arg1, so a result for a different word is dropped.
                if (activity.currentWord == word) {
                    activity.updateWord(word, false)
                }
            }

            else -> {
                val activity = arg0 as AiQaActivity;
                val text = arg1 as String
                // The three empty strings are passed as they stand, and AiLessonRecordListener is
                // given this activity to receive the speech callbacks.
                activity.speechManager.speak(text, "", "", "", listener = AiLessonRecordListener(activity))
            }
        }
    }
}
