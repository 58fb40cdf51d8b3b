package tv.vhx

import android.content.Context

class Preferences(context: Context) {
    private val sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    fun ignoreUpdatesFor(versionCode: Int) = sharedPreferences.edit().putInt("ignoredUpdatesVersionCode", versionCode).apply()

    fun shouldIgnoreUpdatesFor(versionCode: Int) = sharedPreferences.getInt("ignoredUpdatesVersionCode", 0) == versionCode
}
