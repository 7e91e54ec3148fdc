/*
 * UI tests that run through the real MainActivity. Each test first waits for home, then opens
 * screens by tapping the titles there and checks what is shown against the view model's current
 * flow values. The back helper uses ScreenScaffold's arrow.
 */
package com.renlenia.najd.ui

import androidx.activity.compose.setContent
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renlenia.najd.MainActivity
import com.renlenia.najd.ui.screens.manazil.ManzilaDetailScreen
import com.renlenia.najd.ui.theme.RenleniaNajdTheme
import com.renlenia.najd.viewmodel.AppViewModel
import com.renlenia.najd.worker.ManzilaNotificationWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    /**
     * Fetched from the activity each time. The tests rely on this being the same instance the
     * screens got from the nav host.
     */
    private val viewModel get() = ViewModelProvider(rule.activity)[AppViewModel::class.java]

    @Before
    fun waitForHome() {
        // Every test starts once home has shown, waiting up to 10 seconds.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("جميع المنازل").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Scrolls first, because cards further down the scrolling column may be off screen.
     */
    private fun open(title: String) = rule.onNodeWithText(title).performScrollTo().performClick()

    private fun back() = rule.onNodeWithContentDescription("رجوع").performClick()

    @Test
    fun allManazilAreListedByDateAndEachOpensItsOwnDetails() {
        open("جميع المنازل")
        // Screen positions taken in dayMonth order must increase, which proves the list is shown
        // in date order.
        val tops = viewModel.allManazil.value.sortedBy { it.dayMonth }
            .map { rule.onNodeWithText(it.name).fetchSemanticsNode().positionInRoot.y }
        assertEquals(28, tops.size)
        assertEquals(tops.sorted(), tops)

        // Opening two details in turn checks that each shows its own description and not the one
        // opened before. After going back, the list is still shown.
        open("السماك")
        rule.onNodeWithText("نجم أبيض لامع هو السماك الأعزل").assertExists()
        back()
        open("الشرطين")
        rule.onNodeWithText("نجمان نيران في قرني الحمل").assertExists()
        rule.onNodeWithText("نجم أبيض لامع هو السماك الأعزل").assertDoesNotExist()
        back()
        rule.onNodeWithText("الغفر").assertExists()
    }

    @Test
    fun unknownManzilaIdShowsNotFound() {
        // The view model is read once, before setContent replaces the nav host. The id 999 matches
        // no item.
        val viewModel = viewModel
        rule.activity.setContent { RenleniaNajdTheme { ManzilaDetailScreen(viewModel, 999) {} } }
        rule.onNodeWithText("المنزلة غير موجودة").assertExists()
    }

    @Test
    fun criticalPeriodsScreenShowsEveryPeriod() {
        open("الفترات المناخية الحرجة")
        viewModel.criticalPeriods.value.forEach { rule.onNodeWithText(it.name).assertExists() }
    }

    @Test
    fun glossaryScreenShowsEveryTerm() {
        open("مصطلحات تراثية")
        viewModel.glossaryTerms.value.forEach { rule.onNodeWithText(it.meaning).assertExists() }
    }

    @Test
    fun calendarTabsShowTheWinterAndTheSummerCrops() {
        open("التقويم الزراعي")
        rule.onNodeWithText("الشعير").assertExists()
        // Switching tabs must hide the winter crop and show the summer one.
        rule.onNodeWithText("محاصيل الصيف").performClick()
        rule.onNodeWithText("البطيخ").assertExists()
        rule.onNodeWithText("الشعير").assertDoesNotExist()
    }

    @Test
    fun settingsShowsTheSourcesAndItsSwitchCancelsAndSchedulesTheWork() {
        open("الإعدادات")
        viewModel.sources.value.forEach { rule.onNodeWithText("• $it").assertExists() }
        val work = WorkManager.getInstance(rule.activity)

        // The first click is expected to turn notifications off. After it, no work entry under the
        // name may be ENQUEUED.
        rule.onNode(isToggleable()).performClick()
        val off = work.getWorkInfosForUniqueWork(ManzilaNotificationWorker.WORK_NAME).get()
        assertTrue(off.none { it.state == WorkInfo.State.ENQUEUED })

        // The second click turns them back on, and the work must be ENQUEUED again.
        rule.onNode(isToggleable()).performClick()
        val on = work.getWorkInfosForUniqueWork(ManzilaNotificationWorker.WORK_NAME).get()
        assertTrue(on.any { it.state == WorkInfo.State.ENQUEUED })
    }
}
