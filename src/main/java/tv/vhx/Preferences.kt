package tv.vhx

import android.content.Context

class Preferences(context: Context) {
    private val sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
    private val key = "ignoredUpdatesVersionCode"

    fun ignoreUpdatesFor(versionCode: Int) = sharedPreferences.edit().putInt(key, versionCode).apply()

    fun shouldIgnoreUpdatesFor(versionCode: Int) = sharedPreferences.getInt(key, 0) == versionCode
}
