package tv.vhx

import android.app.Activity
import android.os.Bundle
import tv.vhx.notifications.NotificationViewHolder
import tv.vhx.notifications.update.UpdateAppVersionManager

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UpdateAppVersionManager.checkUpdateAvailableAndThen {
            if (UpdateAppVersionManager.shouldStartSession) {
                UpdateAppVersionManager.startSession(NotificationViewHolder(this)) { }
            }
        }
    }
}
