package com.cylazo.ai.fragment

import com.cylazo.ailesson.AiLessonTeacherActivity

/**
 * The AI roles, opened from the role button of the AI tab: the teachers' list, whose chosen role
 * (an AiRole event) the AI tab plays and saves (AiFragmentClickListener 1 opens the same list).
 */
class AiRolesActivity : AiLessonTeacherActivity()
