package app.chat;

import java.util.ArrayList;

/**
 * 语音识别回调接口
 */
public interface RecognitionCallback {
    /** 识别结果回调
     * @param results 识别结果列表
     * @param isFinal 是否为最终结果
     */
    void onResult(ArrayList results, boolean isFinal);
    /** 识别失败回调
     * @param errorMessage 错误信息
     */
    void onFailure(String errorMessage);
}
