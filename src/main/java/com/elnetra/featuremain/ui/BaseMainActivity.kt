/*
 * Hosts the main feature screen. Every navigation request arrives as a MainEvent in handleEvent,
 * which adds or replaces fragments or starts outside intents. Result screens come from
 * createFragmentForCode, which reads the view model's current code and a remote layout flag.
 * Shared text and images enter through handleShareIntent: text opens a create form at once, while
 * an image is either opened right away or stored in the view model as pendingSharedUri until
 * onResume. MainEvent.Back goes through popBackStackOrFinish, and the back-stack listener is added
 * in onStart and removed in onStop.
 */
package com.elnetra.featuremain.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import batch.BatchResultFragment
import app.home.BatchScanFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetra.base.BaseApp
import com.elnetra.base.ui.BaseFeatureActivity
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.databinding.ActivityMainBinding
import config.FeatureFlag
import app.config.RemoteConfigRepository
import contact.ContactAltFragment
import contact.ContactFragment
import base.BaseFragment
import core.ScreenSource
import createcontact.CreateContactFragment
import createemail.CreateEmailFragment
import app.feature.event.DefaultEventCreateFragment as CreateEventFragment
import app.feature.createlocation.CreateLocationFragment
import app.phone.PhoneCreateFragment as CreatePhoneFragment
import createsms.CreateSmsFragment
import createtext.CreateTextFragment
import createurl.CreateUrlFragment
import createwifi.CreateWifiFragment
import customcode.CustomCodeFragment
import dagger.hilt.android.AndroidEntryPoint
import event.EventAltFragment
import event.EventFragment
import facebook.CreateFacebookFragment
import app.history.HistoryPresenter as HistoryFragment
import app.home.ImageScanFragment
import instagram.CreateInstagramFragment
import kotlinx.coroutines.launch
import location.LocationAltFragment
import location.LocationFragment
import mail.MailAltFragment
import mail.MailFragment
import screens.ScreenType
import app.permission.PermissionType
import phone.PhoneAltFragment
import phone.PhoneFragment
import result.barcode.BookResultFragment as BookFragment
import result.barcode.ProductResultFragment as ProductAltFragment
import qrcreate.QrCreateFragment
import rating.RatingDialog
import app.resultgenerate.ResultGenerateFragment
import app.barcode.IntentLauncher
import screens.HelpFragment
import app.helpfeedback.MoreMenuFragment as InfoFragment
import sms.SmsAltFragment
import sms.SmsFragment
import scan.result.BottomTextResultFragment as TextAltFragment
import scan.result.TextResultFragment as TextFragment
import twitter.CreateTwitterFragment
import url.UrlAltFragment
import url.UrlFragment
import util.AppChecks
import viber.CreateViberFragment
import whatsapp.CreateWhatsappFragment
import wifi.WifiAltFragment
import wifi.WifiFragment
import youtube.CreateYoutubeFragment
import java.util.Locale

@AndroidEntryPoint
abstract class BaseMainActivity :
    BaseFeatureActivity<MainEvent, MainViewModel, ActivityMainBinding>(R.layout.activity_main) {

    override val binding by viewBinding(ActivityMainBinding::bind)

    /**
     * Created on first access only. onCreate touches it on Android 13 and later, and onDestroy
     * always touches it, so below Android 13 it is first created in onDestroy just to be
     * unregistered.
     */
    private val notificationPermissionLauncher by lazy {
        createNotificationPermissionLauncher()
    }

    /**
     * Evaluated once, on its first read in onInitialize, and then fixed for the activity's
     * lifetime.
     */
    private val isOnboardingNeeded by lazy { shouldShowOnboarding() }

    val containerId = R.id.main_feature_container

    override val viewModel: MainViewModel by viewModels()

    /**
     * Init runs first, so the home batch scanner is in place before a shared text opens its create
     * form. When onboarding is needed, an ad event without rating is sent instead of asking for
     * notification permission.
     */
    override fun onInitialize() {
        handleEvent(MainEvent.Init)
        // Passes false, so a shared image is stored as pendingSharedUri for onResume instead of
        // being opened now.
        intent.let { handleShareIntent(it, false) }
        if (isOnboardingNeeded) {
            handleEvent(MainEvent.BackAdEvent(false))
        } else {
            requestNotificationPermission()
        }
    }

    override fun handleEvent(event: MainEvent) {
        // The base class handles every event first, and the when below then does this activity's
        // navigation.
        super.handleEvent(event)
        when (event) {
            MainEvent.ResultList -> {
                addFragment(HistoryFragment(), ScreenType.DETAIL)
            }
            MainEvent.OpenHelp -> {
                addFragment(HelpFragment(), ScreenType.DETAIL)
            }
            MainEvent.Restart -> {
                // Starts this activity's own concrete class with CLEAR_TOP, which clears the
                // activities above an existing instance in the task rather than stacking a second
                // copy on top.
                val restartIntent = Intent(this, javaClass).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
                startActivity(restartIntent)
            }

            is MainEvent.Init -> {
                addFragment(BatchScanFragment())
            }

            MainEvent.OpenInfo -> {
                addFragment(InfoFragment(), ScreenType.DETAIL)
            }

            is MainEvent.ScanResultEvent -> {
                // The origin is stored before any fragment is created, so the result screen made
                // below can read where it came from.
                viewModel.pendingSelection = event.origin
                // Scan adds the result screen over the scanner, so back returns to it. Batch scan
                // and history replace the current screen. Generate replaces and create-QR adds
                // ResultGenerateFragment with false and true respectively. Any other state, such
                // as None, is ignored.
                when (event.state) {
                    BarcodeResultState.BarcodeResultStateGenerate -> {
                        replaceFragment(ResultGenerateFragment.newInstance(false))
                    }

                    BarcodeResultState.BarcodeResultStateScan -> {
                        addFragment(createFragmentForCode())
                    }

                    BarcodeResultState.BarcodeResultStateBatchScan -> {
                        replaceFragment(createFragmentForCode())
                    }

                    BarcodeResultState.BarcodeResultStateCreateQr -> {
                        addFragment(ResultGenerateFragment.newInstance(true))
                    }

                    BarcodeResultState.BarcodeResultStateHistory -> {
                        replaceFragment(createFragmentForCode())
                    }

                    else -> {

                    }
                }
            }

            MainEvent.ScanScreen -> {
                addFragment(ImageScanFragment(), ScreenType.DETAIL)
            }

            MainEvent.BatchScan -> {
                // Pops everything above the BatchScanFragment entry while keeping that entry,
                // since the flag is 0. If no entry was added under that class name, nothing is
                // popped.
                supportFragmentManager.popBackStack(BatchScanFragment::class.java.name, 0)
            }

            MainEvent.QrCreate -> {
                // Same as BatchScan, but returns to the QrCreateFragment entry.
                supportFragmentManager.popBackStack(QrCreateFragment::class.java.name, 0)
            }

            MainEvent.Back -> {
                popBackStackOrFinish()
            }

            MainEvent.OpenPolicy -> {
                // The link comes from resources. ActivityNotFoundException means no app can open
                // it, so a toast is shown instead of crashing.
                val policyUrl = getString(R.string.link_policy)
                try {
                    val policyIntent = Intent(Intent.ACTION_VIEW, Uri.parse(policyUrl))
                    policyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(policyIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, "No application supported!", Toast.LENGTH_SHORT).show()
                }
            }

            is MainEvent.OpenCodeTypeEvent -> {
                val typeId = event.typeId
                // Each case compares ids from fresh CodeType instances. Any id not listed opens
                // CustomCodeFragment with that id. Only the URL and TEXT forms receive event.value
                // as a prefill.
                val fragment: BaseFragment<*> = when (typeId) {
                    CodeType.URL().id -> CreateUrlFragment.newInstance(event.value)
                    CodeType.TEXT().id -> CreateTextFragment.newInstance(event.value)
                    CodeType.CONTACT().id -> CreateContactFragment()
                    CodeType.EMAIL().id -> CreateEmailFragment()
                    CodeType.SMS().id -> CreateSmsFragment()
                    CodeType.PHONE().id -> CreatePhoneFragment()
                    CodeType.WIFI().id -> CreateWifiFragment()
                    CodeType.EVENT().id -> CreateEventFragment()
                    CodeType.LOCATION().id -> CreateLocationFragment()
                    CodeType.Facebook().id -> CreateFacebookFragment()
                    CodeType.Youtube().id -> CreateYoutubeFragment()
                    CodeType.Instagram().id -> CreateInstagramFragment()
                    CodeType.Twitter().id -> CreateTwitterFragment()
                    CodeType.Viber().id -> CreateViberFragment()
                    CodeType.Whatsapp().id -> CreateWhatsappFragment()
                    else -> CustomCodeFragment.newInstance(typeId)
                }
                // Replaces rather than adds, so the create form takes the current screen's place.
                replaceFragment(fragment, ScreenType.DETAIL)
            }

            MainEvent.OpenQrCreateScreen -> {
                addFragment(QrCreateFragment(), ScreenType.DETAIL)
            }

            is MainEvent.BackAdEvent -> {
                // The rating path returns early, so no ad is considered while the dialog is shown.
                // Its close callback only dismisses it, and rating opens the store page for this
                // package.
                if (event.showRating) {
                    RatingDialog().also {
                        it.onClose = { it.dismiss() }
                        it.onRateOnStore = { IntentLauncher.openWeb(this, "market://details?id=$packageName") }
                    }
                        .show(supportFragmentManager, "")
                    return
                }
                // An ad is shown only when AppChecks allows it, the user is not premium and no ad
                // is already showing. The callback passed to BackAd is empty.
                if (AppChecks.canShowAd(this)) {
                    if (appPreferences.isPremium().not() && !BaseApp.isShowingAd) {
                        lifecycleScope.launch {
                            BackAd.showAdAndCallback(this@BaseMainActivity) {}
                        }
                    }
                } else return
            }

            MainEvent.OpenBatchResult -> {
                replaceFragment(BatchResultFragment(), ScreenType.DETAIL)
            }
        }
    }

    /**
     * config must be a RemoteConfigRepository, or the cast throws. The Alt layout key selects the
     * alternative screen set, otherwise the default set is used. getCurrentCode returns Unknown
     * when uiState holds no success, and any unlisted type falls to ProductAltFragment or
     * BookFragment.
     */
    fun createFragmentForCode(): BaseFragment<*> {
        return if ((config as RemoteConfigRepository).settings().layoutKey == FeatureFlag.Alt.key) {
            when (viewModel.getCurrentCode()) {
                is ItemCode.ContactCode -> {
                    ContactAltFragment()
                }

                is ItemCode.TextCode -> {
                    TextAltFragment()
                }

                is ItemCode.PhoneCode -> {
                    PhoneAltFragment()
                }

                is ItemCode.LocationCode -> {
                    LocationAltFragment()
                }

                is ItemCode.WifiCode -> {
                    WifiAltFragment()
                }

                is ItemCode.MailCode -> {
                    MailAltFragment()
                }

                is ItemCode.SMSCode -> {
                    SmsAltFragment()
                }

                is ItemCode.UrlCode -> {
                    UrlAltFragment()
                }

                is ItemCode.EventCode -> {
                    EventAltFragment()
                }

                else -> {
                    ProductAltFragment()
                }
            }
        } else {
            when (viewModel.getCurrentCode()) {
                is ItemCode.ContactCode -> {
                    ContactFragment()
                }

                is ItemCode.TextCode -> {
                    TextFragment()
                }

                is ItemCode.PhoneCode -> {
                    PhoneFragment()
                }

                is ItemCode.LocationCode -> {
                    LocationFragment()
                }

                is ItemCode.WifiCode -> {
                    WifiFragment()
                }

                is ItemCode.MailCode -> {
                    MailFragment()
                }

                is ItemCode.SMSCode -> {
                    SmsFragment()
                }

                is ItemCode.UrlCode -> {
                    UrlFragment()
                }

                is ItemCode.EventCode -> {
                    EventFragment()
                }

                else -> {
                    BookFragment()
                }
            }
        }
    }

    override fun popBackStackOrFinish() {
        val decorView = window.decorView
        // Back handling is skipped while a view with id 12345 is attached to the content
        val isLoadingShown = decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!
            .findViewById<View>(12345) != null
        // Also does nothing while the activity is finishing or destroyed, so repeated back events
        // during teardown do not call finish again.
        if (isLoadingShown || isFinishing || isDestroyed) return

        // With more than one back-stack entry, the top one is popped; with one or zero entries,
        // the activity finishes. For example, two entries pop back to one, and from one entry back
        // closes the activity.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else finish()
    }

    /**
     * Only ACTION_SEND is handled, and a missing MIME type is ignored. onCreate true, from
     * onNewIntent, opens an image at once; false, from onInitialize, stores its URI for onResume.
     */
    fun handleShareIntent(intent: Intent, onCreate: Boolean) {
        if (intent.action == android.content.Intent.ACTION_SEND) {
            val type = intent.type
            if (type == null) return
            // Only the image check uses this lowercased type. The text check below compares the
            // raw type, so only the exact string text/plain matches there.
            val s = type.lowercase(Locale.getDefault())
            if (s.startsWith("image/")) {
                // Android 13 added the typed getParcelableExtra. Older versions use the deprecated
                // call with a safe cast, so a non-Uri extra becomes null and is skipped.
                val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                }
                if (imageUri != null) {
                    if (onCreate) {
                        lifecycleScope.launch { shareImage(this@BaseMainActivity, imageUri) }
                    } else {
                        viewModel.pendingSharedUri = imageUri.toString()
                    }
                }
            } else if ("text/plain" == type) {
                val value = intent.getStringExtra(Intent.EXTRA_TEXT)
                if (!value.isNullOrEmpty()) {
                    val isUrl = value.lowercase(Locale.getDefault()).startsWith("http")
                    val dataType =
                        if (isUrl) CodeType.URL().id else CodeType.TEXT().id
                    handleEvent(
                        MainEvent.OpenCodeTypeEvent(
                            dataType,
                            value
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns unless AppChecks.reverseResult is true on Android 13 or later, and also returns when
     * the permission is already granted. It then asks only while notificationPermissionCount is
     * below 2, so counts 0 and 1 ask and 2 does not.
     */
    fun requestNotificationPermission() {
        if (AppChecks.reverseResult(this).not() || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (appPreferences.notificationPermissionCount < 2) {
                notificationPermissionLauncher.launch(PermissionType.Notification.POST_NOTIFICATIONS_PERMISSION)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Registers the launcher before the activity is started
            notificationPermissionLauncher
        }
        // Marks home as the current screen in BaseApp and disables the base class's back-pressed
        // callback for this activity.
        BaseApp.currentScreen = ScreenSource.HOME
        backPressedCallback.value.isEnabled = false
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy runs. Touching the lazy field here creates the
        // launcher if nothing created it earlier.
        notificationPermissionLauncher.unregister()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passes true, so an image shared while this activity already exists is opened at once
        // rather than stored for onResume.
        handleShareIntent(intent, true)
    }

    override fun onResume() {
        super.onResume()
        // Runs only when onInitialize stored a shared image URI, because an empty string means
        // nothing is pending.
        if (viewModel.pendingSharedUri.isNotEmpty())
            lifecycleScope.launch { resumeShare(this@BaseMainActivity) }
    }

    val backStackListener = FragmentManager.OnBackStackChangedListener {
    }

    override fun onStart() {
        super.onStart()
        // The same listener instance must be passed to both add and remove, which is why it is
        // held in a field.
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onStop() {
        super.onStop()
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }
}
