package com.cylazo.model

/** The name some screens give CollectModel: a collection group of /v1/collect/index. */
typealias CollectEntity = CollectModel
