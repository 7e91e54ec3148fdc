/*
 * Holds one deserialized JSON entry whose three required text fields are read from the Arabic keys
 * given by SerialName.
 */
package com.renlenia.najd.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CriticalPeriodRaw(
    @SerialName("الاسم") val name: String,
    @SerialName("المدة") val duration: String,
    @SerialName("الوصف") val description: String
)
