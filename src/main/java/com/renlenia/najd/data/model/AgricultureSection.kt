/*
 * Maps the agriculture part of the data file by its Arabic JSON keys; with no defaults, a missing
 * key makes decoding fail.
 */
package com.renlenia.najd.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgricultureSection(
    @SerialName("ملاحظة") val note: String,
    @SerialName("محاصيل_شتوية") val winterCrops: List<CropRaw>,
    @SerialName("محاصيل_صيفية") val summerCrops: List<CropRaw>,
    @SerialName("فترات_مناخية_حرجة_في_نجد") val criticalPeriods: List<CriticalPeriodRaw>
)
