package permission

import com.elnetra.featuremain.ui.BaseMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * What follows the answer to the notification-permission request on the main screen
 * (TaggedAdapter kind 16, run in the activity's lifecycle scope): the answer is counted, so the
 * request is made at most twice (BaseMainActivity asks while the count is below 2).
 * [completion] is unused: a new block has none.
 */
class NotificationPermissionCounter(
    private val granted: Boolean,
    private val activity: BaseMainActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = activity.appPreferences
        preferences.notificationPermissionCount = preferences.notificationPermissionCount + 1
    }
}
