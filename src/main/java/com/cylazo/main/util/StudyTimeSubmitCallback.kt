package com.cylazo.main.util

import com.cylazo.api.ApiCallback

internal class StudyTimeSubmitCallback : ApiCallback<String>()
