/*
 * Holds the text fields of one named climate period; it has no @Serializable annotation.
 */
package com.renlenia.najd.data.model

data class CriticalPeriod(
    val name: String,
    val duration: String,
    val description: String
)
