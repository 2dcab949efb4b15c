/*
 * Declares the callbacks made during one recognition: start, stop, finish, results with a status,
 * and failure.
 */
package callback3

import speech.provider.RecognitionResult

interface RecognitionCallback {

    /**
     * By default, every result counts as valid.
     */
    fun isValid(config: RecognitionResult):Boolean{
        return true
    }
    // 开始识别
    fun onStart()
    // 识别停止
    fun onStop()
    // 识别结束
    fun onFinish()
    // 识别结果
    fun onResult(status:Int,result:RecognitionResult)
    // 识别失败
    fun onFailed(errorCode: Int, errorMessage: String)
}
