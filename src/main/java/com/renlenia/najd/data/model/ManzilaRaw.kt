package com.renlenia.najd.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Raw serialized form of one manzila entry.
 * Only id, name, start date and direction are required; the rest default to null.
 */
@Serializable
data class ManzilaRaw(
    @SerialName("الرقم")          val id: Int,
    @SerialName("الاسم")           val name: String,
    @SerialName("تاريخ_البداية_الميلادي") val startDateRaw: String,
    @SerialName("الاتجاه")         val direction: String,
    @SerialName("الوصف_الفلكي")    val astronomicalDescription: String? = null,
    @SerialName("عدد_النجوم")      val starCountElement: JsonElement? = null, // kept as a raw JSON element
    @SerialName("عدد_الأيام")      val dayCount: Int? = null,
    @SerialName("الحالة_الجوية")   val weatherCondition: String? = null,
    @SerialName("الفائدة_الزراعية") val agriculturalBenefit: String? = null,
    @SerialName("المزروعات_المرتبطة") val associatedCrops: List<String>? = null,
    @SerialName("أمثال_شعبية")      val popularProverb: String? = null,
)
