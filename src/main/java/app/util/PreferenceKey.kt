package app.util

import kotlin.reflect.KProperty

/**
 * The key under which AppPreferences stores a property: the property's name. kind says which
 * property the delegate was made for (1 isVibrateOn, 2 isPaySoundOn, 3 isUserPaidToRemoveAds,
 * 4 isAutoSearchOn, 5 latTDLocation, 6 longTDLocation, 7 countCreateQR, 8 showResultFirstGuide,
 * 9 openAppCountForRating, 10 countNotificationPermission, 11 isUserRated,
 * 12 numberOfRequestReadPhoneStatePermission, 13 userOpenAppCount, 14-20 the isSchedule* values,
 * 21 isNotificationListenerRunning, 22 isReadPhoneStateRunning, 23 isScreenOn, 24 flashCameraId,
 * 25 chooseTheme); the name comes from the property reference each accessor passes.
 */
class PreferenceKey(val kind: Int) : (KProperty<*>) -> String {
    override fun invoke(property: KProperty<*>): String = property.name
}
