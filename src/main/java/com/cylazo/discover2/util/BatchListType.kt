/*
 * Captures ArrayList<Discover2EventBatch> as a full generic type, which Gson needs to read batch
 * lists despite type erasure.
 */
package com.cylazo.discover2.util

import com.google.gson.reflect.TypeToken

class BatchListType : TypeToken<ArrayList<Discover2EventBatch>>()
