package com.cylazo.db

import java.text.SimpleDateFormat

/** The yyyyMMdd format of the study-time records (userStudyTimeFormat). */
fun getUserStudyTimeFormat(): SimpleDateFormat = userStudyTimeFormat
