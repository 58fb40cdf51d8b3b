package tv.vhx.notifications

import android.app.AlertDialog
import android.content.Context

class NotificationViewHolder(private val context: Context) {
    var title: String? = null
    var positiveButtonTitle: String? = null
    var negativeButtonTitle: String? = null

    enum class Action { POSITIVE, NEGATIVE, DISMISS }

    fun show(onAction: (Action) -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(title)
            .setPositiveButton(positiveButtonTitle) { _, _ -> onAction(Action.POSITIVE) }
            .setNegativeButton(negativeButtonTitle) { _, _ -> onAction(Action.NEGATIVE) }
            .setOnCancelListener { onAction(Action.DISMISS) }
            .show()
    }
}
