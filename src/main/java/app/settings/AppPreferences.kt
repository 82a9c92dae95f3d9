/*
 * Gives typed access to the app's settings, all stored in the private SharedPreferences file
 * "oracle_shared". The constructor opens that file once and builds one preference delegate per
 * setting through the app.util helpers, each with its key, or none, and its default. Every typed
 * accessor calls the delegate's getValue or setValue with this object and the matching KProperty
 * from PROPERTIES, then casts the result to the accessor's type. Several accessors are second
 * names for one stored value, so a write through one name is read back through the other.
 */
package app.settings

import android.content.Context

import app.util.createBooleanPreference
import app.util.createCounterPreference
import app.util.createDefaultBooleanPreference
import app.util.createIntPreference
import app.util.createPreferenceStore
import app.util.createStringPreference

import booleanpref.BooleanPreference

import intpref.IntPreference

import longpref.LongPreference

import propertyrefs.PropertyReferences

import stringpref.StringPreference

import app.util.PreferenceKey

import javax.inject.Inject

import propertyrefs.KotlinReflection as I_2
import propertyrefs.OwnedPropertyReference as v_2
import kotlin.reflect.KProperty

/**
 * Every instance opens the same named file, so instances built from any Context of this app share
 * the stored values.
 */
class AppPreferences @Inject constructor(applicationContext: Context) {

    val context: Context

    /**
     * Raw delegate for the rated flag; isUserRated, isUserRated2 and hasRated all go through it
     * with PROPERTIES[0].
     */
    val isUserRatedPref: BooleanPreference
    var isLoaded = false

    /**
     * Read only through timeOfFirstAdClicked2, at PROPERTIES[1]. This delegate and the twelve
     * below come from createPreferenceStore, which is passed no key or default.
     */
    val timeOfFirstAdClicked: LongPreference
    /**
     * One high-floor and one medium-floor time for each of six ad formats, at PROPERTIES[2] to
     * [13], each typed Long by its ()J getter signature.
     */
    val expiredTimeDisableLoadBannerAdsHighFloor: LongPreference
    val expiredTimeDisableLoadBannerAdsMediumFloor: LongPreference
    val expiredTimeDisableLoadNativeAdsHighFloor: LongPreference
    val expiredTimeDisableLoadNativeAdsMediumFloor: LongPreference
    val expiredTimeDisableLoadInterstitialAdsHighFloor: LongPreference
    val expiredTimeDisableLoadInterstitialAdsMediumFloor: LongPreference
    val expiredTimeDisableLoadRewardedInterstitialAdsHighFloor: LongPreference
    val expiredTimeDisableLoadRewardedInterstitialAdsMediumFloor: LongPreference
    val expiredTimeDisableLoadRewardedAdsHighFloor: LongPreference
    val expiredTimeDisableLoadRewardedAdsMediumFloor: LongPreference
    val expiredTimeDisableLoadAppOpenAdsHighFloor: LongPreference
    val expiredTimeDisableLoadAppOpenAdsMediumFloor: LongPreference
    /**
     * Has a setter, setAdClickedCount2, but no typed getter in this class.
     */
    val adClickedCount: IntPreference
    /**
     * Boolean from createDefaultBooleanPreference at PROPERTIES[15], with no typed accessor here.
     */
    val isRecentlyAdClicked: BooleanPreference
    /**
     * Default false under PreferenceKey(3); read as isUserPaidToRemoveAds2 and isPremium with
     * PROPERTIES[16].
     */
    val isUserPaidToRemoveAds: BooleanPreference
    /**
     * Default 0 under PreferenceKey(10); read and written as notificationPermissionCount.
     */
    val countNotificationPermission: IntPreference
    /**
     * Default 0 under PreferenceKey(13); exposed read-only as userOpenAppCount2 at PROPERTIES[20].
     */
    val userOpenAppCount: IntPreference
    /**
     * Notification schedule settings, PROPERTIES[21] to [27]. Despite the is prefix, the content
     * version, first-day, hour, minute and interval settings hold Int values.
     */
    val isScheduleNotification: BooleanPreference
    val isScheduleDailyContentScenarioVersion: IntPreference
    val isScheduleDailyIsEnable: BooleanPreference
    val isScheduleDailyFirstAfterNumberOfDay: IntPreference
    val isScheduleDailyHourOfDay: IntPreference
    val isScheduleDailyMinute: IntPreference
    val isScheduleDailyDayInterval: IntPreference
    /**
     * Both default to true until a value is stored; isPaySoundOn is also read as isBeepEnabled.
     */
    val isVibrateOn: BooleanPreference
    val isPaySoundOn: BooleanPreference
    /**
     * Three scan counters. countScanQR and countScanBarcode are exposed as otherCodeScanCount and
     * productCodeScanCount, while countScanQROnly, at PROPERTIES[37], has no typed accessor here.
     */
    val countScanQR: IntPreference
    val countScanQROnly: IntPreference
    val countScanBarcode: IntPreference
    val listBarcodeUnknown: StringPreference
    /**
     * Int counter with no typed accessor here; its PROPERTIES[40] entry is built through I_2.a.e,
     * as entry 0 is.
     */
    val positionProgressSeekbarZoom: IntPreference
    /**
     * Both counters come from createCounterPreference and are read and written by
     * numberOfRequestCameraPermission2 and numberOfRequestLocationPermission2.
     */
    val numberOfRequestCameraPermission: IntPreference
    val numberOfRequestLocationPermission: IntPreference
    /**
     * Four first-scan flags from createDefaultBooleanPreference, each with a read-write accessor
     * at PROPERTIES[43] to [46].
     */
    val isFirstScanUrlNew: BooleanPreference
    val isFirstScanCodeNew: BooleanPreference
    val isFirstScanBarcodeNew: BooleanPreference
    val isFirstScanQrcodeText: BooleanPreference
    /**
     * Coordinates are kept as strings, so callers convert them; the defaults are zero values
     * written as text.
     */
    val latTDLocation: StringPreference
    val longTDLocation: StringPreference
    /**
     * Default 0 under PreferenceKey(7); read and written as countCreateQR2.
     */
    val countCreateQR: IntPreference
    /**
     * Default false under PreferenceKey(8), exposed as isShowResultFirstGuide.
     */
    val showResultFirstGuide: BooleanPreference

    /**
     * Assigns every val before any accessor can run. PROPERTIES is already built at this point,
     * because the companion object is initialised with the class.
     */
    init {
        this.context = applicationContext
        // MODE_PRIVATE limits the file to this app. getSharedPreferences returns one shared object
        // per name within a process, so every delegate below works on this same store.
        val sharedPreferences = applicationContext.getSharedPreferences("oracle_shared", Context.MODE_PRIVATE)
        // The PreferenceKey numbers passed in this init run from 1 to 25 with each used once, in
        // no fixed order; reusing one would hand two delegates the same key argument. Argument
        // order differs by helper: createBooleanPreference takes key, store, default, and
        // createIntPreference takes default, key, store.
        isUserRatedPref = createBooleanPreference(PreferenceKey(11), sharedPreferences, false)

        // createPreferenceStore gets only the store, so the key and default for these Long
        // settings are settled inside the helper.
        timeOfFirstAdClicked = createPreferenceStore(sharedPreferences)
        expiredTimeDisableLoadBannerAdsHighFloor = createPreferenceStore(sharedPreferences)
        expiredTimeDisableLoadBannerAdsMediumFloor = createPreferenceStore(sharedPreferences)
        expiredTimeDisableLoadNativeAdsHighFloor = createPreferenceStore(sharedPreferences)
        expiredTimeDisableLoadNativeAdsMediumFloor = createPreferenceStore(sharedPreferences)
        expiredTimeDisableLoadInterstitialAdsHighFloor = createPreferenceStore(sharedPreferences)
        expiredTimeDisableLoadInterstitialAdsMediumFloor = createPreferenceStore(sharedPreferences)
        expiredTimeDisableLoadRewardedInterstitialAdsHighFloor =
            createPreferenceStore(sharedPreferences)
        expiredTimeDisableLoadRewardedInterstitialAdsMediumFloor =
            createPreferenceStore(sharedPreferences)
        expiredTimeDisableLoadRewardedAdsHighFloor = createPreferenceStore(sharedPreferences)
        expiredTimeDisableLoadRewardedAdsMediumFloor = createPreferenceStore(sharedPreferences)
        expiredTimeDisableLoadAppOpenAdsHighFloor = createPreferenceStore(sharedPreferences)
        expiredTimeDisableLoadAppOpenAdsMediumFloor = createPreferenceStore(sharedPreferences)
        // createCounterPreference and createDefaultBooleanPreference are extensions on the store,
        // and no key or default is passed to them here.
        adClickedCount = sharedPreferences.createCounterPreference()
        isRecentlyAdClicked = sharedPreferences.createDefaultBooleanPreference()
        isUserPaidToRemoveAds = createBooleanPreference(PreferenceKey(3), sharedPreferences, false)
        // openAppCountForRating; the delegate is created but not kept
        createIntPreference(0, PreferenceKey(9), sharedPreferences)
        countNotificationPermission = createIntPreference(0, PreferenceKey(10), sharedPreferences)
        // numberOfRequestReadPhoneStatePermission; the delegate is created but not kept
        createIntPreference(0, PreferenceKey(12), sharedPreferences)
        userOpenAppCount = createIntPreference(0, PreferenceKey(13), sharedPreferences)

        // Schedule defaults, in order: scheduling off, daily content version 1, daily enabled,
        // first run after 0 days, hour 20, minute 30, every 1 day.
        isScheduleNotification = createBooleanPreference(PreferenceKey(14), sharedPreferences, false)
        isScheduleDailyContentScenarioVersion = createIntPreference(
            1, PreferenceKey(15), sharedPreferences
        )
        isScheduleDailyIsEnable = createBooleanPreference(PreferenceKey(16), sharedPreferences, true)
        isScheduleDailyFirstAfterNumberOfDay = createIntPreference(0, PreferenceKey(17), sharedPreferences)
        isScheduleDailyHourOfDay = createIntPreference(20, PreferenceKey(18), sharedPreferences)
        isScheduleDailyMinute = createIntPreference(30, PreferenceKey(19), sharedPreferences)
        isScheduleDailyDayInterval = createIntPreference(1, PreferenceKey(20), sharedPreferences)

        // isNotificationListenerRunning, isReadPhoneStateRunning, isScreenOn, flashCameraId
        // and chooseTheme; the delegates are created but not kept
        createBooleanPreference(PreferenceKey(21), sharedPreferences, false)
        createBooleanPreference(PreferenceKey(22), sharedPreferences, false)
        createBooleanPreference(PreferenceKey(23), sharedPreferences, true)
        sharedPreferences.createStringPreference("0", PreferenceKey(24))
        createIntPreference(0, PreferenceKey(25), sharedPreferences)
        isVibrateOn = createBooleanPreference(PreferenceKey(1), sharedPreferences, true)
        isPaySoundOn = createBooleanPreference(PreferenceKey(2), sharedPreferences, true)
        // isAutoSearchOn; the delegate is created but not kept
        createBooleanPreference(PreferenceKey(4), sharedPreferences, true)

        countScanQR = sharedPreferences.createCounterPreference()
        countScanQROnly = sharedPreferences.createCounterPreference()
        countScanBarcode = sharedPreferences.createCounterPreference()
        // Takes NameHolderGetter where the other string preferences take a PreferenceKey.
        // NameHolderGetter yields a property's name.
        listBarcodeUnknown = sharedPreferences.createStringPreference("", NameHolderGetter)
        positionProgressSeekbarZoom = sharedPreferences.createCounterPreference()
        numberOfRequestCameraPermission = sharedPreferences.createCounterPreference()
        numberOfRequestLocationPermission = sharedPreferences.createCounterPreference()
        isFirstScanUrlNew = sharedPreferences.createDefaultBooleanPreference()
        isFirstScanCodeNew = sharedPreferences.createDefaultBooleanPreference()
        isFirstScanBarcodeNew = sharedPreferences.createDefaultBooleanPreference()
        isFirstScanQrcodeText = sharedPreferences.createDefaultBooleanPreference()
        // The defaults differ in width: two integer digits for latitude and three for longitude,
        // both with seven decimals.
        latTDLocation = sharedPreferences.createStringPreference("00.0000000", PreferenceKey(5))
        longTDLocation = sharedPreferences.createStringPreference("000.0000000", PreferenceKey(6))
        countCreateQR = createIntPreference(0, PreferenceKey(7), sharedPreferences)
        showResultFirstGuide = createBooleanPreference(PreferenceKey(8), sharedPreferences, false)
    }

    /**
     * A cast, not a conversion: getValue must hand back a Boolean, or the read throws.
     */
    val isUserRated: Boolean
        get() = isUserRatedPref.getValue(
            this, PROPERTIES[0]
        ) as Boolean

    /**
     * Goes through Number and toLong, so any numeric type the delegate returns becomes a Long; for
     * example, an Int 5 gives 5L. A non-number throws.
     */
    val timeOfFirstAdClicked2: Long
        get() = (timeOfFirstAdClicked.getValue(
            this, PROPERTIES[1]
        ) as Number).toLong()

    /**
     * Passes PROPERTIES[14], the adClickedCount entry, along with the new value.
     */
    fun setAdClickedCount2(value: Int) {
        adClickedCount.setValue(
            this, PROPERTIES[14], value
        )
    }

    val isUserPaidToRemoveAds2: Boolean
        get() = isUserPaidToRemoveAds.getValue(
            this, PROPERTIES[16]
        ) as Boolean

    /**
     * Read-only view of userOpenAppCount; PROPERTIES[20] is that setting's entry.
     */
    val userOpenAppCount2: Int
        get() = (userOpenAppCount.getValue(
            this, PROPERTIES[20]
        ) as Number).toInt()

    /**
     * Also serves as the getter of otherCodeScanCount; PROPERTIES[36] is the countScanQR entry.
     */
    val countScanQR2: Int
        get() = (countScanQR.getValue(
            this, PROPERTIES[36]
        ) as Number).toInt()

    /**
     * The getter converts through Number.toInt, and the setter hands the Int straight to the
     * delegate; both use PROPERTIES[41].
     */
    var numberOfRequestCameraPermission2: Int
        get() = (numberOfRequestCameraPermission.getValue(
            this, PROPERTIES[41]
        ) as Number).toInt()
        set(value) = numberOfRequestCameraPermission.setValue(
            this, PROPERTIES[41], value
        )

    /**
     * locationRequestCount reads and writes through this property, so both names share one stored
     * count.
     */
    var numberOfRequestLocationPermission2: Int
        get() = (numberOfRequestLocationPermission.getValue(
            this, PROPERTIES[42]
        ) as Number).toInt()
        set(value) = numberOfRequestLocationPermission.setValue(
            this, PROPERTIES[42], value
        )

    /**
     * init passes 0 as this setting's default, under PreferenceKey(7).
     */
    var countCreateQR2: Int
        get() = (countCreateQR.getValue(
            this, PROPERTIES[49]
        ) as Number).toInt()
        set(value) = countCreateQR.setValue(
            this, PROPERTIES[49], value
        )

    /**
     * The last map centre of the create-location screen, as text (PROPERTIES[47] and [48]).
     */
    var latTDLocation2: String
        get() = latTDLocation.getValue(this, PROPERTIES[47])
        set(value) = latTDLocation.setValue(this, PROPERTIES[47], value)

    /**
     * Like latTDLocation2, returns the delegate's value without a cast, so this getValue must
     * already be typed String.
     */
    var longTDLocation2: String
        get() = longTDLocation.getValue(this, PROPERTIES[48])
        set(value) = longTDLocation.setValue(this, PROPERTIES[48], value)

    /**
     * countNotificationPermission (PROPERTIES[18]) under the name the activities use.
     */
    var notificationPermissionCount: Int
        get() = (countNotificationPermission.getValue(
            this, PROPERTIES[18]
        ) as Number).toInt()
        set(value) = countNotificationPermission.setValue(
            this, PROPERTIES[18], value
        )

    /**
     * Premium is the billing flag isUserPaidToRemoveAds: false until a purchase sets it.
     */
    fun isPremium(): Boolean = isUserPaidToRemoveAds2

    /**
     * isUserRated (PROPERTIES[0]), read as isUserRated2 and written as hasRated.
     */
    val isUserRated2: Boolean
        get() = isUserRated

    /**
     * Reads through isUserRated but writes the raw delegate, both with PROPERTIES[0]; after
     * hasRated = true, isUserRated and isUserRated2 both read true.
     */
    var hasRated: Boolean
        get() = isUserRated
        set(value) = isUserRatedPref.setValue(
            this, PROPERTIES[0], value
        )

    /**
     * numberOfRequestLocationPermission (PROPERTIES[42]), as the location dialog counts it.
     */
    var locationRequestCount: Int
        get() = numberOfRequestLocationPermission2
        set(value) {
            // Goes through numberOfRequestLocationPermission2, so both names keep one stored
            // count: set 3 here, and 3 is read there.
            numberOfRequestLocationPermission2 = value
        }

    /**
     * Scans of every code but products and books count in countScanQR (PROPERTIES[36]).
     */
    var otherCodeScanCount: Int
        get() = countScanQR2
        set(value) = countScanQR.setValue(
            this, PROPERTIES[36], value
        )

    /**
     * Scans of products and books count in countScanBarcode (PROPERTIES[38]).
     */
    var productCodeScanCount: Int
        get() = (countScanBarcode.getValue(
            this, PROPERTIES[38]
        ) as Number).toInt()
        set(value) = countScanBarcode.setValue(
            this, PROPERTIES[38], value
        )

    /**
     * The scan sound setting isPaySoundOn (PROPERTIES[34]).
     */
    val isBeepEnabled: Boolean
        get() = isPaySoundOn.getValue(
            this, PROPERTIES[34]
        ) as Boolean

    /**
     * The recorded unknown barcodes, listBarcodeUnknown (PROPERTIES[39]).
     */
    var listBarcodeUnknown2: String
        get() = listBarcodeUnknown.getValue(
            this, PROPERTIES[39]
        ) as String
        set(value) = listBarcodeUnknown.setValue(
            this, PROPERTIES[39], value
        )

    /**
     * Each first-scan flag reads with a cast to Boolean and writes with the same PROPERTIES entry;
     * this one uses 43.
     */
    var isFirstScanUrlNew2: Boolean
        get() = isFirstScanUrlNew.getValue(
            this, PROPERTIES[43]
        ) as Boolean
        set(value) = isFirstScanUrlNew.setValue(
            this, PROPERTIES[43], value
        )

    /**
     * Uses PROPERTIES[44], the isFirstScanCodeNew entry, for both read and write.
     */
    var isFirstScanCodeNew2: Boolean
        get() = isFirstScanCodeNew.getValue(
            this, PROPERTIES[44]
        ) as Boolean
        set(value) = isFirstScanCodeNew.setValue(
            this, PROPERTIES[44], value
        )

    /**
     * Uses PROPERTIES[45], the isFirstScanBarcodeNew entry, for both read and write.
     */
    var isFirstScanBarcodeNew2: Boolean
        get() = isFirstScanBarcodeNew.getValue(
            this, PROPERTIES[45]
        ) as Boolean
        set(value) = isFirstScanBarcodeNew.setValue(
            this, PROPERTIES[45], value
        )

    /**
     * Uses PROPERTIES[46], the isFirstScanQrcodeText entry, for both read and write.
     */
    var isFirstScanQrcodeText2: Boolean
        get() = isFirstScanQrcodeText.getValue(
            this, PROPERTIES[46]
        ) as Boolean
        set(value) = isFirstScanQrcodeText.setValue(
            this, PROPERTIES[46], value
        )

    /**
     * showResultFirstGuide (PROPERTIES[50]) under the name the result screens use.
     */
    var isShowResultFirstGuide: Boolean
        get() = showResultFirstGuide.getValue(
            this, PROPERTIES[50]
        ) as Boolean
        set(value) = showResultFirstGuide.setValue(
            this, PROPERTIES[50], value
        )

    /**
     * Holds the KProperty objects that the accessors hand to the delegates.
     */
    companion object {
        @JvmField
        val PROPERTIES: Array<KProperty<*>> = arrayOf<KProperty<*>>(
            I_2.a.e(v_2(
                AppPreferences::class.java, "isUserRated", "isUserRated()Z"
            )),
            PropertyReferences.create(
                AppPreferences::class.java,
                "timeOfFirstAdClicked",
                "getTimeOfFirstAdClicked()J",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "expiredTimeDisableLoadBannerAdsHighFloor",
                "getExpiredTimeDisableLoadBannerAdsHighFloor()J",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "expiredTimeDisableLoadBannerAdsMediumFloor",
                "getExpiredTimeDisableLoadBannerAdsMediumFloor()J",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "expiredTimeDisableLoadNativeAdsHighFloor",
                "getExpiredTimeDisableLoadNativeAdsHighFloor()J",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "expiredTimeDisableLoadNativeAdsMediumFloor",
                "getExpiredTimeDisableLoadNativeAdsMediumFloor()J",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "expiredTimeDisableLoadInterstitialAdsHighFloor",
                "getExpiredTimeDisableLoadInterstitialAdsHighFloor()J",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "expiredTimeDisableLoadInterstitialAdsMediumFloor",
                "getExpiredTimeDisableLoadInterstitialAdsMediumFloor()J",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "expiredTimeDisableLoadRewardedInterstitialAdsHighFloor",
                "getExpiredTimeDisableLoadRewardedInterstitialAdsHighFloor()J",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "expiredTimeDisableLoadRewardedInterstitialAdsMediumFloor",
                "getExpiredTimeDisableLoadRewardedInterstitialAdsMediumFloor()J",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "expiredTimeDisableLoadRewardedAdsHighFloor",
                "getExpiredTimeDisableLoadRewardedAdsHighFloor()J",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "expiredTimeDisableLoadRewardedAdsMediumFloor",
                "getExpiredTimeDisableLoadRewardedAdsMediumFloor()J",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "expiredTimeDisableLoadAppOpenAdsHighFloor",
                "getExpiredTimeDisableLoadAppOpenAdsHighFloor()J",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "expiredTimeDisableLoadAppOpenAdsMediumFloor",
                "getExpiredTimeDisableLoadAppOpenAdsMediumFloor()J",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "adClickedCount",
                "getAdClickedCount()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isRecentlyAdClicked",
                "isRecentlyAdClicked()Z",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isUserPaidToRemoveAds",
                "isUserPaidToRemoveAds()Z",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "openAppCountForRating",
                "getOpenAppCountForRating()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "countNotificationPermission",
                "getCountNotificationPermission()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "numberOfRequestReadPhoneStatePermission",
                "getNumberOfRequestReadPhoneStatePermission()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "userOpenAppCount",
                "getUserOpenAppCount()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isScheduleNotification",
                "isScheduleNotification()Z",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isScheduleDailyContentScenarioVersion",
                "isScheduleDailyContentScenarioVersion()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isScheduleDailyIsEnable",
                "isScheduleDailyIsEnable()Z",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isScheduleDailyFirstAfterNumberOfDay",
                "isScheduleDailyFirstAfterNumberOfDay()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isScheduleDailyHourOfDay",
                "isScheduleDailyHourOfDay()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isScheduleDailyMinute",
                "isScheduleDailyMinute()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isScheduleDailyDayInterval",
                "isScheduleDailyDayInterval()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isNotificationListenerRunning",
                "isNotificationListenerRunning()Z",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isReadPhoneStateRunning",
                "isReadPhoneStateRunning()Z",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isScreenOn",
                "isScreenOn()Z",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "flashCameraId",
                "getFlashCameraId()Ljava/lang/String;",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "chooseTheme",
                "getChooseTheme()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isVibrateOn",
                "isVibrateOn()Z",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isPaySoundOn",
                "isPaySoundOn()Z",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isAutoSearchOn",
                "isAutoSearchOn()Z",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "countScanQR",
                "getCountScanQR()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "countScanQROnly",
                "getCountScanQROnly()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "countScanBarcode",
                "getCountScanBarcode()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "listBarcodeUnknown",
                "getListBarcodeUnknown()Ljava/lang/String;",
                I_2.a
            ),
            I_2.a.e(v_2(
                AppPreferences::class.java,
                "positionProgressSeekbarZoom",
                "getPositionProgressSeekbarZoom()I"
            )),
            PropertyReferences.create(
                AppPreferences::class.java,
                "numberOfRequestCameraPermission",
                "getNumberOfRequestCameraPermission()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "numberOfRequestLocationPermission",
                "getNumberOfRequestLocationPermission()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isFirstScanUrlNew",
                "isFirstScanUrlNew()Z",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isFirstScanCodeNew",
                "isFirstScanCodeNew()Z",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isFirstScanBarcodeNew",
                "isFirstScanBarcodeNew()Z",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "isFirstScanQrcodeText",
                "isFirstScanQrcodeText()Z",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "latTDLocation",
                "getLatTDLocation()Ljava/lang/String;",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "longTDLocation",
                "getLongTDLocation()Ljava/lang/String;",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "countCreateQR",
                "getCountCreateQR()I",
                I_2.a
            ),
            PropertyReferences.create(
                AppPreferences::class.java,
                "showResultFirstGuide",
                "getShowResultFirstGuide()Z",
                I_2.a
            )
        )
    }

}
