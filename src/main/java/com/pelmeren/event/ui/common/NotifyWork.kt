/*
 * Background WorkManager job that posts one event reminder notification. doWork reads the title
 * and start time from its input data, showNotification reduces the start time to hours and minutes
 * for the title, and tapping the notification opens MainActivity. The job reports success once the
 * notification is posted.
 */
package com.pelmeren.event.ui.common

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.pelmeren.event.R
import com.pelmeren.event.ui.main.MainActivity
import app.extensions.format
import app.extensions.toDate
import notification.NotificationIds
import java.util.Date

class NotifyWork(
    private val context: Context,
    params: WorkerParameters
) : Worker(context, params) {
    override fun doWork(): Result {
        // Absent keys become empty strings instead of failing the job.
        val title = inputData.getString("EVENT_NOTIFICATION_TITLE_KEY") ?: ""
        val startTime = inputData.getString("EVENT_NOTIFICATION_DATE_KEY") ?: ""
        showNotification(context, title, startTime)
        return Result.success()
    }


    private fun showNotification(context: Context, title: String, startTime: String) {
        val resultIntent = Intent(context, MainActivity::class.java).apply {
            // Tapping starts MainActivity in a new task and clears whatever that task already
            // held.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // The input must follow this pattern, including a zone offset; only its HH:mm part reaches
        // the title.
        val date: Date = startTime.toDate("yyyy-MM-dd'T'HH:mmZ")
        val time = date.format("HH:mm")
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val pending: PendingIntent =
            PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE)
        val notificationBuilder = NotificationCompat.Builder(context, "EVENT_NOTIFICATION_ID")
            .setSmallIcon(R.drawable.ic_notification_active)
            .setContentTitle(context.getString(R.string.event_notification_title, title, time))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pending)
            .setAutoCancel(true)
        // The fixed id means a later reminder replaces one still on screen.
        notificationManager.notify(NotificationIds.EVENT.id(), notificationBuilder.build())
    }

}
