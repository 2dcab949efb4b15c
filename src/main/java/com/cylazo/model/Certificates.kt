package com.cylazo.model

/** The name some screens give HomeLevelTest: the user's level certificates (a level test passed). */
typealias Certificates = HomeLevelTest
