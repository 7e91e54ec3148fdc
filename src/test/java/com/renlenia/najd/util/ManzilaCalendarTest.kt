/*
 * Tests the date-to-manzila lookup by pinning LocalDate.now() to fixed dates with MockK and
 * comparing a five-item status list with the expected one. The manazil come from the repository,
 * built on Robolectric's application context. A test may pass a rotated list to show that the
 * result does not depend on where the list starts.
 */
package com.renlenia.najd.util

import androidx.test.core.app.ApplicationProvider
import com.renlenia.najd.data.model.Manzila
import com.renlenia.najd.data.repository.RenleniaRepository
import io.mockk.every
import io.mockk.mockkStatic
import io.mockk.unmockkAll
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ManzilaCalendarTest {
    /**
     * JUnit builds a new instance for each test, so the list is loaded again for every test.
     */
    private val manazil = RenleniaRepository(ApplicationProvider.getApplicationContext())
        .apply { initialize() }.getAllManazil()

    @After
    fun tearDown() = unmockkAll()

    /** Name, day, total, remaining and next name on the given date. */
    private fun statusOn(date: LocalDate, inOrder: List<Manzila> = manazil): List<Any?> {
        // The static mock stays active until unmockkAll in tearDown, so each call only re-stubs
        // now() to its own date.
        mockkStatic(LocalDate::class)
        every { LocalDate.now() } returns date
        val status = ManzilaCalendar.calculateCurrentManzila(inOrder)
        return listOf(status.current?.name, status.dayInManzila, status.totalDays, status.remainingDays, status.next?.name)
    }

    @Test
    fun firstOfJanuaryIsTheLastDayOfTheRangeThatBeganLastYear() {
        // Day 13 of 13 on January 1 means the range began on December 20 of the year before;
        // January 2 is day 1 of the next one.
        assertEquals(listOf("القلب", 13, 13, 0, "الشولة"), statusOn(LocalDate.of(2027, 1, 1)))
        assertEquals(listOf("الشولة", 1, 13, 12, "النعائم"), statusOn(LocalDate.of(2027, 1, 2)))
    }

    @Test
    fun aListThatWrapsAtTheNewYearCoversEveryDay() {
        // The list is rotated by ten, so it starts at index 10 and the new year falls in the
        // middle of the list.
        val fromAlSharatain = manazil.drop(10) + manazil.take(10)
        assertEquals(listOf("القلب", 13, 13, 0, "الشولة"), statusOn(LocalDate.of(2027, 1, 1), fromAlSharatain))
        assertEquals(listOf("سعد الذابح", 6, 13, 7, "سعد بلع"), statusOn(LocalDate.of(2027, 2, 15), fromAlSharatain))
        // Day 1 with 12 days remaining adds up to the range's 13 days.
        assertEquals(listOf("الشرطين", 1, 13, 12, "البطين"), statusOn(LocalDate.of(2027, 5, 12), fromAlSharatain))
    }

    @Test
    fun alJabhaLastsFourteenDays() {
        // Day 14 on September 19 means this range began on September 6.
        assertEquals(listOf("الجبهة", 14, 14, 0, "الزبرة"), statusOn(LocalDate.of(2027, 9, 19)))
    }

    @Test(expected = IllegalArgumentException::class)
    fun fewerThanTwentyEightManazilAreRefused() {
        // drop(1) leaves 27 entries.
        ManzilaCalendar.calculateCurrentManzila(manazil.drop(1))
    }
}
