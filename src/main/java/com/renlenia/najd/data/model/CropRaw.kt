/*
 * Deserializes one crop JSON object with kotlinx.serialization; only the name key must be present,
 * and absent date or schedule keys default to null.
 */
package com.renlenia.najd.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CropRaw(
    @SerialName("المحصول") val name: String,
    @SerialName("موعد_الزراعة") val plantingDate: String? = null,
    @SerialName("موعد_الحصاد") val harvestDate: String? = null,
    @SerialName("الموعد") val schedule: String? = null
)
