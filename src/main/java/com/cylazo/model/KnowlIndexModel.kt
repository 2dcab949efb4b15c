/*
 * Serializable entry with a title, a knowl_type, day and night images and intro text, all
 * nullable.
 */
package com.cylazo.model

data class KnowlIndexModel (var title: String? = null,
                            var knowl_type: String? = null,
                            var image: String? = null,
                            var night_image: String? = null,
                            var intro: String? = null):java.io.Serializable
