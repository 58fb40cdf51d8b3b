package tv.vhx.notifications

abstract class AbstractNotificationManager {
    abstract val shouldStartSession: Boolean

    abstract fun startSession(notificationViewHolder: NotificationViewHolder, onSessionFinished: () -> Unit): NotificationSession
}
