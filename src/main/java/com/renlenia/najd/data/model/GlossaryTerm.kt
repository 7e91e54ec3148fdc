/*
 * Plain glossary entry with no serialization annotations, pairing a term with its meaning.
 */
package com.renlenia.najd.data.model

data class GlossaryTerm(
    val term: String,
    val meaning: String
)
