package com.cylazo.course.util

/**
 * Whose recording a dialogue line plays next: none, the learner's own, or the system's.
 */
enum class PlayRule {
    No, User, System
}
