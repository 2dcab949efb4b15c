package com.cylazo.review

import com.cylazo.ext.AppUtils

/**
 * 截图保存任务
 *
 * 异步将课程内容视图保存为 PNG 截图文件，
 * 供反馈提交时作为附件使用。
 */
class ScreenshotSaveTask(
    /** 宿主 Activity，用于访问绑定视图 */
    val activity: ReviewCourseActivity,
    /** 截图文件保存路径 */
    val filePath: String
) : Runnable {

    /**
     * Runs off the UI thread. The file at filePath exists only after this returns, so readers of
     * the path must allow for it being absent or incomplete.
     */
    override fun run() {
        // 将课程内容区域视图截图并保存为 PNG
        AppUtils.saveViewAsPng(activity.binding.contentView, filePath)
    }
}
