/*
 * Packs several unrelated deferred actions into one function object, chosen by kind. It builds
 * view inflaters for the three intro pages, moves the V3 pager forward, and finishes the V3 intro
 * with logging and an interstitial. It also dismisses a dialog, creates bindings for a loading
 * view and many native ad views, and opens a database connection. The target is cast to the type
 * each kind expects. A target of the wrong type, or a null target for any kind but 8, therefore
 * throws when invoke runs, not when the object is built.
 */
package app.intro

import androidx.sqlite.driver.AndroidSQLiteConnection
import app.dialog.IntroDialog
import navigation.ResultNavigationHost
import app.tracking.logEvent
import com.elnetra.base.customviews.LoadingView
import com.elnetra.base.customviews.ads.NativeFullCtaRightTopView
import com.elnetra.base.customviews.ads.NativeFullCtaRightView
import com.elnetra.base.customviews.ads.NativeFullCtaTopView
import com.elnetra.base.customviews.ads.NativeFullView
import com.elnetra.base.customviews.ads.NativeMediumCtaMiddleView
import com.elnetra.base.customviews.ads.NativeMediumCtaRightTopView
import com.elnetra.base.customviews.ads.NativeMediumCtaRightView
import com.elnetra.base.customviews.ads.NativeMediumCtaTopView
import com.elnetra.base.customviews.ads.NativeMediumMediaBottomView
import com.elnetra.base.customviews.ads.NativeMediumMediaLeftView
import com.elnetra.base.customviews.ads.NativeMediumMediaRightView
import com.elnetra.base.customviews.ads.NativeMediumMediaTopView
import com.elnetra.base.customviews.ads.NativeMediumView
import com.elnetra.base.customviews.ads.NativeSmallCtaRightView
import com.elnetra.base.customviews.ads.NativeSmallCtaTopView
import com.elnetra.base.customviews.ads.NativeSmallIconLeftView
import com.elnetra.base.customviews.ads.NativeSmallIconRightView
import com.elnetra.base.customviews.ads.NativeSmallView
import com.elnetra.featurefirst.intro.IntroFirstPage
import com.elnetra.featurefirst.intro.IntroSecondPage
import com.elnetra.featurefirst.intro.IntroThirdPage
import com.elnetra.featurefirst.introv3.IntroV3Activity
import com.elnetra.featurefirst.introv3.IntroV3FirstFragment
import com.elnetra.featurefirst.introv3.IntroV3SecondFragment
import com.elnetra.featurefirst.introv3.IntroV3ThirdFragment
import ui.inflate.ViewInflater

// kind selects which of the bundled deferred actions runs for the captured target
class IntroLazyInitializer(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds 3 to 6 return Unit, and kind 8 returns target unchanged. Any kind above 27 or
        // below 0 falls to the last branch.
        return when (kind) {
            0 -> ViewInflater(target as IntroFirstPage)
            1 -> ViewInflater(target as IntroSecondPage)
            2 -> ViewInflater(target as IntroThirdPage)
            // Kinds 3 and 4 do the same thing for the first and second V3 fragments;
            // requireActivity throws if the fragment is detached.
            3 -> {
                val activity = (target as IntroV3FirstFragment).requireActivity() as IntroV3Activity
                // Scrolls smoothly to the next page; for example, from page 0 this moves to page
                // 1.
                activity.binding.viewPager.setCurrentItem(activity.binding.viewPager.currentItem + 1, true)
                Unit
            }
            4 -> {
                val activity = (target as IntroV3SecondFragment).requireActivity() as IntroV3Activity
                activity.binding.viewPager.setCurrentItem(activity.binding.viewPager.currentItem + 1, true)
                Unit
            }
            5 -> {
                // This flag is read from IntroV3Activity, not from the fragment, so it applies to
                // every V3 third fragment at once.
                val skipFirstOpenLog = IntroV3Activity.skipFirstOpenLog
                val page = target as IntroV3ThirdFragment
                // The first-open events are sent only once per page
                if (!skipFirstOpenLog && !page.startEventLogged) {
                    // The flag is set before logging, so a second tap on the same page sends no
                    // events. While skipFirstOpenLog is true the flag stays false, so a later call
                    // can still log.
                    page.startEventLogged = true
                    logEvent(page.analytics, "first_open_3_intro_get_start")
                    logEvent(page.analytics, "first_open_3_intro_get_start_manual")
                }
                val adController = page.adController
                val activity = page.requireActivity()
                (adController as ResultNavigationHost).showInterstitial(activity, "pass_intro")
                Unit
            }
            6 -> {
                (target as IntroDialog).dismiss()
                Unit
            }
            // Kinds 7 and 9 to 26 each build the binding of the given custom view through that
            // view's own createBinding.
            7 -> LoadingView.createBinding(target as LoadingView)
            8 -> target
            9 -> NativeFullCtaRightTopView.createBinding(target as NativeFullCtaRightTopView)
            10 -> NativeFullCtaRightView.createBinding(target as NativeFullCtaRightView)
            11 -> NativeFullCtaTopView.createBinding(target as NativeFullCtaTopView)
            12 -> NativeFullView.createBinding(target as NativeFullView)
            13 -> NativeMediumCtaMiddleView.createBinding(target as NativeMediumCtaMiddleView)
            14 -> NativeMediumCtaRightTopView.createBinding(target as NativeMediumCtaRightTopView)
            15 -> NativeMediumCtaRightView.createBinding(target as NativeMediumCtaRightView)
            16 -> NativeMediumCtaTopView.createBinding(target as NativeMediumCtaTopView)
            17 -> NativeMediumMediaBottomView.createBinding(target as NativeMediumMediaBottomView)
            18 -> NativeMediumMediaLeftView.createBinding(target as NativeMediumMediaLeftView)
            19 -> NativeMediumMediaRightView.createBinding(target as NativeMediumMediaRightView)
            20 -> NativeMediumMediaTopView.createBinding(target as NativeMediumMediaTopView)
            21 -> NativeMediumView.createBinding(target as NativeMediumView)
            22 -> NativeSmallCtaRightView.createBinding(target as NativeSmallCtaRightView)
            23 -> NativeSmallCtaTopView.createBinding(target as NativeSmallCtaTopView)
            24 -> NativeSmallIconLeftView.createBinding(target as NativeSmallIconLeftView)
            25 -> NativeSmallIconRightView.createBinding(target as NativeSmallIconRightView)
            26 -> NativeSmallView.createBinding(target as NativeSmallView)
            27 -> {
                val config = target as androidx.room.coroutines.AndroidSQLiteDriverConnectionPoolInternal
                // The opened connection must be an AndroidSQLiteConnection, or the cast throws,
                // before it is wrapped as a pooled connection.
                val connection = config.a.open(config.b) as AndroidSQLiteConnection
                androidx.room.coroutines.AndroidSQLiteDriverPooledConnectionInternal(connection)
            }
            else -> (target as E.E0_2).open(":memory:")
        }
    }
}
