/*
 * Turns each incoming push message that carries a notification payload into a local system
 * notification and logs refreshed registration tokens.
 */
package com.torvarix.classsixguide

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log

import channels.NotificationChannels

import com.google.firebase.messaging.FirebaseMessagingService

import com.google.firebase.messaging.RemoteMessage


import androidx.core.app.NotificationCompat

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {



        // Messages without a notification part are ignored here.
        message.notification?.let { pushNotification ->

            val title = pushNotification.title
            val body = pushNotification.body

            val manager =
                getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager

            // Notification channels exist only from API 26 on, and re-creating an existing channel
            // does not duplicate it.
            if (
                Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.O
            ) {


                manager.createNotificationChannel(
                    NotificationChannels.createDefaultChannel()
                )
            }

            // This channel id must match the one built by
            // NotificationChannels.createDefaultChannel(), or the notification won't appear on API
            // 26 and later.
            val notification =
                NotificationCompat.Builder(
                    this,
                    "default_channel"
                ).apply {

                    setSmallIcon(
                        R.drawable.ic_notification)

                    // A missing title falls back to "Notification" and a missing body to an empty
                    // string.
                    setContentTitle(
                            title ?: "Notification"
                        )

                    setContentText(
                            body ?: ""
                        )

                    // The notification is dismissed when the user taps it.
                    setAutoCancel(true)

                }.build()

            // The fixed id 0 makes each new message replace the previous notification instead of
            // stacking.
            manager.notify(
                0,
                notification
            )
        }
    }

    override fun onNewToken(token: String) {
        // The refreshed token is only written to the debug log here.
        Log.d("FCM", "New token: $token")
    }
}
