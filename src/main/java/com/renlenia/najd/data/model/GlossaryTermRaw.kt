/*
 * Serializable glossary entry whose term and meaning are read from the JSON keys in @SerialName.
 */
package com.renlenia.najd.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GlossaryTermRaw(
    @SerialName("المصطلح") val term: String,
    @SerialName("المعنى") val meaning: String
)
