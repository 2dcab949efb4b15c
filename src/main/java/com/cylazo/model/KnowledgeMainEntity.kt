package com.cylazo.model

/** The name some screens give KnowlIndexModel: a material of the knowledge bank's index (/v6/knowl/index). */
typealias KnowledgeMainEntity = KnowlIndexModel
