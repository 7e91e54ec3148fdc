/*
 * Plain crop record that is not marked serializable; its dates and schedule may each be null.
 */
package com.renlenia.najd.data.model

data class Crop(
    val name: String,
    val plantingDate: String?,
    val harvestDate: String?,
    val schedule: String?
)
