/*
 * Answer handler for the study-time upload, using the base callback's behaviour unchanged.
 */
package com.cylazo.main.util

import com.cylazo.api.HttpCallBack as ApiCallback

internal class StudyTimeSubmitCallback : ApiCallback<String>()
