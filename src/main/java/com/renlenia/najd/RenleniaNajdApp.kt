package com.renlenia.najd

import android.app.Application
import androidx.work.Configuration
import com.renlenia.najd.worker.ManzilaNotificationWorker

class RenleniaNajdApp : Application(), Configuration.Provider {

    // The app initialises WorkManager itself, on its first use in onCreate.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Create the notification channel
        ManzilaNotificationWorker.createNotificationChannel(this)
        
        // Schedule the notification worker
        ManzilaNotificationWorker.schedule(this)
    }
}
