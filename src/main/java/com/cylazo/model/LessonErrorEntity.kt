package com.cylazo.model

import java.io.Serializable

/** A lesson error entry; the sort-sentence template imports the type and reads no member of it. */
class LessonErrorEntity : Serializable
