/*
 * Decoded by kotlinx.serialization, each property is read from the JSON key in its @SerialName,
 * not its Kotlin name.
 */
package com.renlenia.najd.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every listed key must be present for decoding to succeed.
 */
@Serializable
data class GeneralInfo(
    @SerialName("العنوان") val title: String,
    @SerialName("التعريف") val definition: String,
    @SerialName("عدد_المنازل") val totalManazil: Int,
    @SerialName("مدة_كل_منزلة_باليوم") val daysPerManzila: Int,
    @SerialName("ملاحظة_مهمة") val importantNote: String,
    @SerialName("التقسيم_الفصلي_عند_أهل_نجد") val seasonalDivision: List<SeasonalDivision>
)
