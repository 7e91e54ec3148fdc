/*
 * A serializable record pairing a season name with its description text.
 */
package com.renlenia.najd.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized, the keys are the Arabic SerialName strings, not the Kotlin property names.
 */
@Serializable
data class SeasonalDivision(
    @SerialName("الفصل")
    val season: String,
    @SerialName("الوصف")
    val description: String
)
