/*
 * A daily background job that posts a notification on the first day of each manazil item. Each run
 * builds and initializes its own repository, asks ManzilaCalendar for today's status, and notifies
 * only when the day count is 1. The companion object creates the notification channel and
 * schedules or cancels the work under one unique name. Posting to CHANNEL_ID needs
 * createNotificationChannel to have run first.
 */
package com.renlenia.najd.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.renlenia.najd.R
import com.renlenia.najd.data.repository.RenleniaRepository
import com.renlenia.najd.util.ManzilaCalendar
import java.util.concurrent.TimeUnit

/**
 * Runs once a day and posts a notification when today is the first day of a new manzila.
 */
class ManzilaNotificationWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // The worker has no view model, so it loads the data itself on each run.
        val repository = RenleniaRepository(applicationContext)
        // Any failure while loading ends the run with failure, and no notification is posted.
        val manazil = try {
            repository.initialize()
            repository.getAllManazil()
        } catch (e: Exception) {
            return Result.failure()
        }
        val status = ManzilaCalendar.calculateCurrentManzila(manazil)
        val current = status.current
        // Only day 1 notifies, so a run on day 3 posts nothing. A day on which the work does not
        // run posts no notification for that manazil item.
        if (current != null && status.dayInManzila == 1) {
            val notification = Notification.Builder(applicationContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(applicationContext.getString(R.string.new_manzila_title))
                .setContentText(applicationContext.getString(R.string.new_manzila_body, current.name))
                .setAutoCancel(true)
                .build()
            // A fixed id, so each new notification replaces the previous one instead of stacking
            // up.
            applicationContext.getSystemService(NotificationManager::class.java)
                .notify(NOTIFICATION_ID, notification)
        }
        return Result.success()
    }

    companion object {
        const val WORK_NAME = "manzila_notification"
        private const val CHANNEL_ID = "manzila_channel"
        private const val NOTIFICATION_ID = 1

        /**
         * Creating a channel with an id that already exists does not add a second one, so calling
         * this again is harmless.
         */
        fun createNotificationChannel(context: Context) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = context.getString(R.string.notification_channel_desc)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }

        /** Once a day; an already scheduled work is kept. */
        fun schedule(context: Context) {
            // KEEP leaves an already enqueued request and its timing alone, so calling this on
            // every start does not restart the one-day period.
            val request = PeriodicWorkRequestBuilder<ManzilaNotificationWorker>(1, TimeUnit.DAYS).build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        /**
         * Cancels by the same unique name that schedule uses.
         */
        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }
    }
}
