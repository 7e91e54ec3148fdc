/*
 * Snapshot of progress through a Manzila: the current and next ones, plus day counts.
 */
package com.renlenia.najd.data.model

data class ManzilaStatus(
    val current: Manzila?,
    val next: Manzila?,
    val dayInManzila: Int,
    val totalDays: Int,
    val remainingDays: Int
)
