/*
 * Answer handler for pushing a larger local study time, with the base behaviour unchanged.
 */
package com.cylazo.main.util

import android.content.Context
import com.cylazo.api.HttpCallBack as ApiCallback

internal class StudyTimeUpdateCallback(context: Context) : ApiCallback<String>(context)
