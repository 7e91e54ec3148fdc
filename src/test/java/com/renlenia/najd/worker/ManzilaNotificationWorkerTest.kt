/*
 * Runs the notification worker directly on a pinned date and checks what Robolectric's shadow
 * NotificationManager recorded. Each run creates the channel, stubs LocalDate.now(), builds the
 * worker with WorkManager's test builder and waits for doWork. The tests expect success on every
 * date, and a notification naming the manzila only on its first day.
 */
package com.renlenia.najd.worker

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import io.mockk.every
import io.mockk.mockkStatic
import io.mockk.unmockkAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

// A plain Application: the app's own start runs the daily work at once, on the real date.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManzilaNotificationWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * As a getter, it reads the recorded notifications again each time it is used, after the
     * worker has run.
     */
    private val notifications get() =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @After
    fun tearDown() = unmockkAll()

    private fun runOn(date: LocalDate): ListenableWorker.Result {
        // The channel is created before the worker runs, so its notification has a channel to post
        // to.
        ManzilaNotificationWorker.createNotificationChannel(context)
        mockkStatic(LocalDate::class)
        every { LocalDate.now() } returns date
        val worker = TestListenableWorkerBuilder<ManzilaNotificationWorker>(context).build()
        // runBlocking lets the suspending doWork finish before any assertion runs.
        return runBlocking { worker.doWork() }
    }

    @Test
    fun firstDayOfAManzilaPostsOneNotificationNamingIt() {
        assertEquals(ListenableWorker.Result.success(), runOn(LocalDate.of(2027, 10, 16)))
        // single() fails if no notification or more than one was posted, and "android.text" is the
        // notification's content text extra.
        val text = notifications.single().extras.getCharSequence("android.text").toString()
        assertTrue(text, text.contains("العواء"))
    }

    @Test
    fun anotherDayPostsNothing() {
        // October 17 is the day after the first day tested above, so it falls on day 2 of the same
        // range.
        assertEquals(ListenableWorker.Result.success(), runOn(LocalDate.of(2027, 10, 17)))
        assertTrue(notifications.isEmpty())
    }
}
