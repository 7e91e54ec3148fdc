/*
 * Checks the shipped data through the repository: the item count, ids, order, days, seasons,
 * groups, star counts and every other section. The second test pins the season bounds day by day,
 * including the wrap at the end of the year.
 */
package com.renlenia.najd.data.repository

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenleniaRepositoryTest {

    @Test
    fun shippedAssetGivesTwentyEightManazilInDateOrderAndEverySection() {
        val repository = RenleniaRepository(ApplicationProvider.getApplicationContext())
        // initialize must run before any of the getters.
        repository.initialize()

        val manazil = repository.getAllManazil()
        assertEquals(28, manazil.size)
        // Together with the size check, this means each id from 1 to 28 appears exactly once.
        assertEquals((1..28).toSet(), manazil.map { it.id }.toSet())
        // dayMonth values are zero-padded "MM-DD" strings, so sorting them as text gives date
        // order.
        assertEquals(manazil.map { it.dayMonth }.sorted(), manazil.map { it.dayMonth })
        assertEquals("الشولة", manazil.first().name)
        // The day counts must cover a 365-day year with no gaps or overlaps.
        assertEquals(365, manazil.sumOf { it.dayCount })
        manazil.forEach { assertEquals(RenleniaRepository.determineSeason(it.dayMonth), it.season) }
        // Exactly half of the 28 items are northern.
        assertEquals(14, manazil.count { it.isNorthern })
        // Star counts come as numbers and as text.
        assertEquals("1", manazil.first { it.name == "القلب" }.starCount)
        assertTrue(manazil.any { it.starCount.toIntOrNull() == null })

        assertTrue(repository.getWinterCrops().isNotEmpty())
        assertTrue(repository.getSummerCrops().isNotEmpty())
        assertTrue(repository.getCriticalPeriods().isNotEmpty())
        assertTrue(repository.getGlossaryTerms().isNotEmpty())
        assertTrue(repository.getSources().isNotEmpty())
    }

    @Test
    fun determineSeasonSplitsTheYearAtItsBounds() {
        // Each pair sits on one bound. For example, 03-20 is still winter while 03-21 is spring,
        // and 12-20 to 12-21 wraps from autumn back to winter.
        val seasons = listOf("12-21", "03-20", "03-21", "05-01", "05-02", "08-31", "09-01", "12-20")
            .map { RenleniaRepository.determineSeason(it) }
        assertEquals(
            listOf("الشتاء", "الشتاء", "الربيع", "الربيع", "القيظ (الصيف)", "القيظ (الصيف)",
                "الخريف والوسم", "الخريف والوسم"),
            seasons
        )
    }
}
