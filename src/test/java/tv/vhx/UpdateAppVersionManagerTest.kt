package tv.vhx

import android.content.DialogInterface.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import tv.vhx.notifications.NotificationViewHolder
import tv.vhx.notifications.update.UpdateAppVersionManager

@RunWith(RobolectricTestRunner::class)
class UpdateAppVersionManagerTest {
    private var calls = 0

    private fun launch() = Robolectric.setupActivity(MainActivity::class.java)

    private fun showNotice() = UpdateAppVersionManager.startSession(NotificationViewHolder(launch())) { calls++ }.let { getLatestAlertDialog() }

    @Test
    fun launchChecksForUpdates() {
        launch()
        UpdateAppVersionManager.checkUpdateAvailableAndThen { calls++ }
        idleMainLooper()
        assertEquals(1, calls)
        assertNull(getLatestAlertDialog())
    }

    @Test
    fun updateOpensGooglePlay() {
        val dialog = showNotice()
        assertEquals("A new version is available.", Shadows.shadowOf(dialog).message)
        assertFalse(dialog.getButton(BUTTON_NEGATIVE).isShown)
        dialog.getButton(BUTTON_POSITIVE).apply { assertEquals("Update", text) }.performClick()
        idleMainLooper()
        assertEquals("market://details?id=tv.vhx", Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        assertEquals(1, calls)
        assertFalse(VHXApplication.preferences.shouldIgnoreUpdatesFor(31))
    }

    @Test
    fun cancelIgnoresThisBuild() {
        showNotice().cancel()
        idleMainLooper()
        assertEquals(1, calls)
        UpdateAppVersionManager.checkUpdateAvailableAndThen { calls++ }
        assertEquals(2, calls)
    }
}
