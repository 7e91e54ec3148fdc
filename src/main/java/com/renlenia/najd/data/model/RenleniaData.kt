package com.renlenia.najd.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// --- Root ---

@Serializable
data class RenleniaData(
    @SerialName("معلومات_عامة") val generalInfo: GeneralInfo,
    @SerialName("المنازل_الشامية") val northernManazil: List<ManzilaRaw>,
    @SerialName("المنازل_اليمانية") val southernManazil: List<ManzilaRaw>,
    @SerialName("التقويم_الزراعي_الحديث_المكمّل_لمنطقة_نجد_والرياض") val agricultureSection: AgricultureSection,
    @SerialName("مصطلحات_تراثية_مرتبطة") val glossaryTerms: List<GlossaryTermRaw>,
    @SerialName("المصادر") val sources: List<String>,
    @SerialName("تنبيه_ختامي") val disclaimer: String? = null
)
