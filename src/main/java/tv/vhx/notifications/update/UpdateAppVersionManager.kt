/*
 * Decides whether to show an in-app update notice and runs that notice as a notification session.
 * checkUpdateAvailableAndThen asks the Play update service whether an update exists, records a
 * positive answer in shared state, then runs its callback. shouldStartSession combines that state
 * with a stored per-version ignore flag, so the check has to finish first for a session to start.
 * The session offers a store link and writes the ignore flag when the user declines or dismisses.
 */
package tv.vhx.notifications.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.notifications.AbstractNotificationManager
import tv.vhx.notifications.NotificationSession
import tv.vhx.notifications.NotificationViewHolder

object UpdateAppVersionManager : AbstractNotificationManager() {
    /**
     * Stays null until a check reports an update; it is only ever set to true, so a later check
     * finding no update leaves an earlier true in place.
     */
    private var hasUpdateAvailable: Boolean? = null

    override fun startSession(
        notificationViewHolder: NotificationViewHolder,
        onSessionFinished: () -> Unit
    ): NotificationSession {
        return UpdateVersionSession(notificationViewHolder, onSessionFinished)
    }

    override val shouldStartSession: Boolean
        get() {
            // A null value counts the same as false here.
            return hasUpdateAvailable == true && !ignoreUpdatesForCurrentVersion
        }

    // 31 is the version code of this build
    private var ignoreUpdatesForCurrentVersion: Boolean
        get() = VHXApplication.preferences.shouldIgnoreUpdatesFor(31)
        set(value) {
            // Writing false stores 0 rather than 31, so build 31 is no longer the one passed as
            // ignored.
            VHXApplication.preferences.ignoreUpdatesFor(if (value) 31 else 0)
        }

    fun checkUpdateAvailableAndThen(afterCheck: () -> Unit) {
        // When ignored, the update service is not queried, but the callback still runs.
        if (ignoreUpdatesForCurrentVersion) {
            afterCheck()
        } else {
            val appUpdateManager = AppUpdateManagerFactory.create(VHXApplication.context)
            // Both failure and success end in afterCheck, so callers continue either way; a
            // failure leaves hasUpdateAvailable unchanged.
            appUpdateManager.appUpdateInfo.addOnFailureListener {
                afterCheck()
            }.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                when (appUpdateInfo.updateAvailability()) {
                    UpdateAvailability.UPDATE_AVAILABLE -> {
                        hasUpdateAvailable = true
                    }

                    else -> {
                        // no update
                    }
                }
                afterCheck()
            }
        }
    }


    class UpdateVersionSession(notificationViewHolder: NotificationViewHolder, onSessionFinished: () -> Unit) :
        NotificationSession(notificationViewHolder, onSessionFinished) {
        init {
            // The session starts itself during construction, so startSession hands back an already
            // started session.
            start()
        }

        override fun bindViewHolder(notificationViewHolder: NotificationViewHolder) {
            notificationViewHolder.title = VHXApplication.getString(R.string.browse_notification_upgrade_notice_text)
            notificationViewHolder.positiveButtonTitle = VHXApplication.getString(R.string.browse_notification_upgrade_notice_button)
            notificationViewHolder.negativeButtonTitle = null
        }

        override fun handleAction(action: NotificationViewHolder.Action) {
            when(action) {
                NotificationViewHolder.Action.POSITIVE -> {
                    VHXApplication.openAppPageOnGooglePlay()
                }
                NotificationViewHolder.Action.NEGATIVE -> {
                    ignoreUpdatesForCurrentVersion = true // make sure it doesn't show again until a newer version
                }
                NotificationViewHolder.Action.DISMISS -> {
                    ignoreUpdatesForCurrentVersion = true // make sure it doesn't show again until a newer version
                }
            }
            // Every action ends the session, after the ignore flag is written for NEGATIVE and
            // DISMISS.
            finishSession()
        }
    }
}
