package tv.vhx.notifications

abstract class NotificationSession(private val notificationViewHolder: NotificationViewHolder, private val onSessionFinished: () -> Unit) {
    abstract fun bindViewHolder(notificationViewHolder: NotificationViewHolder)

    abstract fun handleAction(action: NotificationViewHolder.Action)

    fun start() {
        bindViewHolder(notificationViewHolder)
        notificationViewHolder.show(::handleAction)
    }

    fun finishSession() = onSessionFinished()
}
