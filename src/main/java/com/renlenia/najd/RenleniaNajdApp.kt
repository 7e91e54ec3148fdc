package com.renlenia.najd

import android.app.Application
import com.renlenia.najd.worker.ManzilaNotificationWorker

class RenleniaNajdApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Create the notification channel
        ManzilaNotificationWorker.createNotificationChannel(this)
        
        // Schedule the notification worker
        ManzilaNotificationWorker.schedule(this)
    }
}
