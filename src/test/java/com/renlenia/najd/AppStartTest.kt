/*
 * An end-to-end check of app start with today's date fixed. It launches MainActivity, sees the
 * splash, waits for home to show the expected manazil and day numbers, and confirms the daily work
 * was enqueued. The empty compose rule lets the date mock be in place before the activity starts.
 */
package com.renlenia.najd

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renlenia.najd.worker.ManzilaNotificationWorker
import io.mockk.every
import io.mockk.mockkStatic
import io.mockk.unmockkAll
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun tearDown() = unmockkAll()

    @Test
    fun startGoesFromSplashToTodaysManzilaAndSchedulesTheWork() {
        mockkStatic(LocalDate::class)
        // Pins "today" so the expected manazil and its day counts do not depend on when the test
        // runs.
        every { LocalDate.now() } returns LocalDate.of(2026, 8, 26)
        // With the compose clock held, the splash cannot move on before it is asserted.
        rule.mainClock.autoAdvance = false
        ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("من السماء نقرأ الأرض").assertExists()

        rule.mainClock.autoAdvance = true
        // Lets the clock run and waits up to 10 seconds for the current manazil's name.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("الطرفة").fetchSemanticsNodes().isNotEmpty() }
        // Day 3 of 13 leaves 13 − 3 = 10 days, matching the next line.
        rule.onNodeWithText("اليوم 3 من 13").assertExists()
        rule.onNodeWithText("الأيام المتبقية: 10").assertExists()
        rule.onNodeWithText("الجبهة").assertExists()
        rule.onNodeWithText("من السماء نقرأ الأرض").assertDoesNotExist()

        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
            .getWorkInfosForUniqueWork(ManzilaNotificationWorker.WORK_NAME).get()
        // single() also checks that exactly one work entry exists under the unique name.
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }
}
