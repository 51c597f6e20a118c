package com.torvarix.classsixguide

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log

import channels.NotificationChannels

import com.google.android.gms.internal.ads.ie
import com.google.firebase.messaging.FirebaseMessagingService

import messaging.PushMessage
import messaging.PushNotification

import notificationparams.PushNotificationParams

import notifications.NotificationBuilder

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: PushMessage) {

        val data = message.bundle

        // A data-only message that carries notification params gets a notification built from its
        // bundle, so both kinds display alike.
        if (message.notification == null &&
            PushNotificationParams.isNotification(data)
        ) {

            message.notification =
                PushNotification(
                    PushNotificationParams(data)
                )
        }

        // A message with neither a notification nor notification params shows nothing.
        message.notification?.let { pushNotification ->

            val title = pushNotification.title
            val body = pushNotification.body

            val manager =
                getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager

            // Channels exist only from API 26; creating the same channel again on each message is
            // allowed.
            if (
                Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.O
            ) {

                ie.q()

                manager.createNotificationChannel(
                    NotificationChannels.createDefaultChannel()
                )
            }

            // This channel id must match the one createDefaultChannel builds.
            val notification =
                NotificationBuilder(
                    this,
                    "default_channel"
                ).apply {

                    this.notification.icon =
                        R.drawable.ic_notification

                    // A missing title falls back to a fixed label, and a missing body becomes
                    // empty.
                    contentTitle =
                        NotificationBuilder.limitLength(
                            title ?: "Notification"
                        )

                    contentText =
                        NotificationBuilder.limitLength(
                            body ?: ""
                        )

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
        Log.d("FCM", "New token: $token")
    }
}
