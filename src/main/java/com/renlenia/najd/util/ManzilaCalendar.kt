package com.renlenia.najd.util

import com.renlenia.najd.data.model.Manzila
import com.renlenia.najd.data.model.ManzilaStatus
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Calculates which of the 28 manazil is currently active.
 *
 * Each manzila spans a date range derived from the `dayMonth` values of the manazil.
 * Given today's date, the first range that contains it is the active manzila.
 */
object ManzilaCalendar {

    /**
     * Given the list of all 28 manazil, return the status for today.
     */
    fun calculateCurrentManzila(allManazil: List<Manzila>): ManzilaStatus {
        require(allManazil.size == 28) { "Expected 28 manazil, got ${allManazil.size}" }

        val today = LocalDate.now()
        val currentYear = today.year

        // Build a list of (manzila, startDate, endDate) ranges in the given order
        // A day before this year's first start date falls in the ranges built from last year's
        val ranges = buildDateRanges(allManazil, currentYear).takeIf { today >= it.first().startDate }
            ?: buildDateRanges(allManazil, currentYear - 1)

        // Find which range contains today
        val current = ranges.find { today >= it.startDate && today <= it.endDate }

        return if (current != null) {
            val currentIndex = ranges.indexOf(current)
            val nextIndex = (currentIndex + 1) % allManazil.size

            val dayInManzila = ChronoUnit.DAYS.between(current.startDate, today).toInt() + 1
            val totalDays = ChronoUnit.DAYS.between(current.startDate, current.endDate).toInt() + 1
            val daysRemaining = ChronoUnit.DAYS.between(today, current.endDate).toInt()

            ManzilaStatus(
                current.manzila,
                ranges[nextIndex].manzila,
                dayInManzila,
                totalDays,
                daysRemaining
            )
        } else {
            // Fallback when no range contains today
            ManzilaStatus(
                null,
                null,
                0,
                0,
                0
            )
        }
    }

    /**
     * Build date ranges for all 28 manazil based on their `dayMonth` values.
     *
     * Each manzila runs from its own start date to the day before the next manzila starts.
     * The last manzila runs until the day before the first manzila starts in the next year.
     */
    private fun buildDateRanges(
        sortedManazil: List<Manzila>,
        year: Int
    ): List<ManzilaDateRange> {
        val ranges = mutableListOf<ManzilaDateRange>()

        for (i in sortedManazil.indices) {
            val manzila = sortedManazil[i]
            val nextIndex = (i + 1) % sortedManazil.size
            val nextManzila = sortedManazil[nextIndex]

            // A manzila dated before the first one starts after the new year
            val startDate = monthDayToLocalDate(
                manzila.dayMonth,
                if (manzila.dayMonth < sortedManazil[0].dayMonth) year + 1 else year
            )

            val endDate = if (i == sortedManazil.size - 1) {
                // Last manzila: ends the day before the first manzila starts in the next year
                monthDayToLocalDate(sortedManazil[0].dayMonth, year + 1).minusDays(1)
            } else {
                // End = day before next manzila starts
                val nextStart = if (nextManzila.dayMonth < sortedManazil[0].dayMonth) {
                    // Next manzila starts in the following year
                    monthDayToLocalDate(nextManzila.dayMonth, year + 1)
                } else {
                    monthDayToLocalDate(nextManzila.dayMonth, year)
                }
                nextStart.minusDays(1)
            }

            ranges.add(ManzilaDateRange(manzila, startDate, endDate))
        }

        return ranges
    }

    /**
     * Parse "MM-DD" to a LocalDate in the given year.
     */
    private fun monthDayToLocalDate(dayMonth: String, year: Int): LocalDate {
        val parts = dayMonth.split("-")
        val month = parts[0].toInt()
        val day = parts[1].toInt()
        return LocalDate.of(year, month, day)
    }

    private data class ManzilaDateRange(
        val manzila: Manzila,
        val startDate: LocalDate,
        val endDate: LocalDate
    )
}
