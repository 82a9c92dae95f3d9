/*
 * Groups unrelated top-level helpers: Android window and view utilities, host and IPv6 address
 * canonicalization, rendering and rebuilding of type descriptions over the `wa`, `Na` and `Ga`
 * model types, file-path, SQL and reflection shortcuts, and progression arithmetic. The only
 * shared mutable state is `appContext`. `showLoading` and `hideLoading` work as a pair through the
 * view id 12345 and the window flag `FLAG_NOT_TOUCHABLE`. `canonicalizeHost` relies on `parseIpv6`
 * for any host containing a colon, `renderFlexibleType` falls back to `matchesNullableBounds`, and
 * `substituteProjections` maps each argument through `approximateProjection`.
 */
package app.interop.utils

import Ga.o_2
import Ga.r_2
import L1.v_2
import Ma.p_2
import Na.B_2
import Na.H_2
import Na.k0_2
import Na.l0_2
import Na.m0_2
import Na.w0_2
import P9.I_2
import S9.H0_2
import S9.V0_2
import Xa.l_2
import Y9.g0_2
import android.app.Activity
import android.content.Context
import android.database.SQLException
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.I0_2
import androidx.core.view.J0_2
import androidx.core.view.K0_2
import androidx.core.view.L0_2
import androidx.core.view.M0_2
import androidx.core.view.N0_2
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.sqlite.SQLiteConnection
import com.elnetra.base.customviews.LoadingView
import com.elnetra.base.ui.BaseCommonActivity
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.net.IDN
import java.net.InetAddress
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.AttachDrawActionListener
import listeners.DrawActionListener
import metadata.model.C_2
import net.http.ParsedUrl
import okio.Buffer
import ya.G_2

@JvmField
var appContext: Context? = null

fun hideLoading(activity: Activity) {
    // The `!!` throws if the decor view has no content container.
    val viewGroup =
        activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
    // Removes the overlay that `showLoading` tagged with id 12345, then clears the touch block it
    // set, so touches reach the window again.
    viewGroup.removeView(viewGroup.findViewById(12345))
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

fun escapeIdentifier(identifier: wa.h_2): String {
    val text = identifier.b()
    // `any` is false for an empty string, so `isEmpty()` is checked before `codePointAt(0)` could
    // be reached on empty text.
    val needsEscaping = text.any { !it.isLetterOrDigit() && it != '_' } ||
        text.isEmpty() || !Character.isJavaIdentifierStart(text.codePointAt(0))

    // Wraps the name in backticks when it appears in `G_2.a` or fails the identifier test; for
    // example, `my-name` becomes `` `my-name` ``.
    if (G_2.a.contains(text) || needsEscaping) {
        return "`${identifier.b()}`"
    }
    return identifier.b()
}

/**
 * Joins escaped names with dots and no leading dot, because `isNotEmpty()` checks the text built
 * so far; an empty list yields "".
 */
fun renderPath(names: List<wa.h_2>): String = buildString {
    for (name in names) {
        if (isNotEmpty()) append('.')
        append(escapeIdentifier(name))
    }
}

fun renderFlexibleType(
    lowerRendered: String,
    lowerPrefix: String,
    upperRendered: String,
    upperPrefix: String,
    foldedPrefix: String
): String? {
    // Both renderings must carry their own prefix, or no folded form is produced. Example: lower
    // "x.Foo" with prefix "x.", upper "y.Foo?" with prefix "y." and folded prefix "z." gives
    // remainders "Foo" and "Foo?". These differ but match as nullable bounds, so the result is
    // "z.Foo!".
    if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
        val substring = lowerRendered.substring(lowerPrefix.length)
        val substring2 = upperRendered.substring(upperPrefix.length)
        val renderingResult = foldedPrefix + substring
        return if (substring == substring2) {
            renderingResult
        } else if (matchesNullableBounds(substring, substring2)) {
            renderingResult + "!"
        } else {
            null
        }
    }
    return null
}

fun setLifecycleOwner(
    view: View,
    lifecycleOwner: LifecycleOwner?
) {
    // Stores the owner under the androidx view-tree lifecycle tag, where `ViewTreeLifecycleOwner`
    // lookups read it; passing null clears the tag.
    view.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, lifecycleOwner)
}

fun setSystemBarsAppearance(isAppearanceLightStatusBars: Boolean, activity: Activity) {
    val view: View = activity.window.decorView
    val viewController = SoftwareKeyboardControllerCompat(view)
    val window = activity.window
    // Picks one of four controller variants by SDK level (35, 30, 26, older), wrapping the same
    // window and decor view, then passes the flag unchanged to `d`.
    val controller = if (Build.VERSION.SDK_INT >= 35) {
        M0_2(window, viewController)
    } else if (Build.VERSION.SDK_INT >= 30) {
        L0_2(window, viewController)
    } else if (Build.VERSION.SDK_INT >= 26) {
        K0_2(window, viewController)
    } else {
        J0_2(window, viewController)
    }
    controller.d(isAppearanceLightStatusBars)
}

fun showLoading(activity: Activity, flags: Int) {
    // Bit value 4 in `flags` makes the overlay non-cancelable; with any flags lacking that bit, it
    // stays cancelable.
    val canCancel = (flags and 4) == 0
    val viewFindViewById = activity.window.decorView.findViewById<View>(android.R.id.content)
    // Assumes the content container is a `FrameLayout`; any other type throws
    // `ClassCastException`.
    val viewGroup = viewFindViewById as FrameLayout
    // Makes repeated calls no-ops while an overlay with id 12345 is already shown, so only one
    // overlay and one flag change exist at a time.
    if (viewGroup.findViewById<View>(12345) != null) {
        return
    }
    // Blocks touches to the whole window until `hideLoading` clears the flag.
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
    // -1 is MATCH_PARENT for both dimensions, so the overlay covers the content area.
    val layoutParams = FrameLayout.LayoutParams(-1, -1)
    val loadingView = LoadingView(activity)
    loadingView.id = 12345
    loadingView.setMessage("")
    loadingView.setCancelable(canCancel)
    viewGroup.addView(loadingView, layoutParams)
}

/**
 * Always throws; for example, code 5 with message "busy" produces "Error code: 5, message: busy",
 * and a null message leaves only the code part.
 */
fun throwSqlError(code: Int, message: String?): Nothing {
    var error = "Error code: $code"
    if (message != null) {
        error += ", message: $message"
    }
    throw SQLException(error)
}

fun canonicalizeHost(host: String): String? {
    // A colon marks an IPv6 literal, with or without surrounding brackets; any other input is
    // treated as a domain name.
    return if (host.contains(":")) {
        val inetAddress = (if (host.startsWith("[") && host.endsWith("]")) {
            parseIpv6(1, host.length - 1, host)
        } else {
            parseIpv6(0, host.length, host)
        }) ?: return null

        val address = inetAddress.address
        // A 16-byte result is printed in compressed hex form. For example, 2001:0db8:0:0:0:0:0:1
        // has a five-group zero run at byte offset 4 and prints as "2001:db8::1".
        if (address.size == 16) {
            // Find the longest run of zero groups (at least two groups) to compress as "::".
            var longestRunOffset = -1
            var longestRunLength = 0
            var i = 0
            while (i < address.size) {
                val runStart = i
                // `i` only takes even values, so `i + 1` stays within 16 bytes.
                while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                    i += 2
                }
                val runLength = i - runStart
                // Requires a run of at least 4 bytes (two groups), so a single zero group is
                // printed as "0". On ties, the strict `>` keeps the earliest run.
                if (runLength > longestRunLength && runLength >= 4) {
                    longestRunOffset = runStart
                    longestRunLength = runLength
                }
                i += 2
            }
            val result = Buffer()
            i = 0
            while (i < address.size) {
                if (i == longestRunOffset) {
                    result.writeByte(':'.code)
                    i += longestRunLength
                    // A run that reaches the end needs a second colon, as in "1::"; a run at
                    // offset 0 gets its second colon from the next group's separator, as in "::1".
                    if (i == 16) {
                        result.writeByte(':'.code)
                    }
                } else {
                    if (i > 0) {
                        result.writeByte(':'.code)
                    }
                    val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
            }
            result.readUtf8()
        } else if (address.size == 4) {
            inetAddress.hostAddress
        } else {
            throw AssertionError("Invalid IPv6 address: '$host'")
        }
    } else {
        try {
            // `IDN.toASCII` turns Unicode labels into ASCII form and throws
            // `IllegalArgumentException` for invalid input, which is caught below and gives null.
            val asciiHost = IDN.toASCII(host).lowercase(Locale.US)
            if (asciiHost.isEmpty()) return null

            // Rejects control characters, non-ASCII characters, and space, #, %, /, :, ?, @, [, \
            // and ].
            if (asciiHost.any { it.code <= 31 || it.code >= 127 || "\u0020#%/:?@[\\]".indexOf(it) != -1 }) {
                null
            } else {
                asciiHost
            }
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

fun loadClassOrNull(classLoader: ClassLoader?, fqName: String): Class<*>? {
    return try {
        // Passing `initialize = false` loads the class without running its static initializers;
        // only a missing class maps to null, and other loading errors propagate.
        Class.forName(fqName, false, classLoader)
    } catch (e: ClassNotFoundException) {
        null
    }
}

fun matchesNullableBounds(lower: String, upper: String): Boolean {
    // Accepts three cases: the upper form equals the lower form once every "?" is removed; the
    // upper form is the lower form plus a trailing "?"; or the upper form wraps the lower form as
    // "(lower)?", as with function types. Plain `or` evaluates all three.
    return (lower == upper.replace("?", "")) or
        (upper.endsWith("?") && lower + "?" == upper) or
        ("($lower)?" == upper)
}

fun substituteProjections(type: m0_2): m0_2 = if (type is B_2) {
    // Pairs each element of `c` with the element of `b` at the same index (`zip` stops at the
    // shorter list) and rebuilds the `B_2` with the mapped arguments; other types go to `Aa.e_2`.
    B_2(type.b, type.c.zip(type.b) { argument, parameter ->
        approximateProjection(argument, parameter)
    }.toTypedArray(), true)
} else {
    Aa.e_2(type)
}

fun getOrCreateFile(parent: String, s: String): File {
    // A regular file sitting at the parent path is deleted so that the directory can be created
    // there; the child `File` is returned without being created, and the `mkdirs` result is
    // ignored.
    val result = File(parent)
    if (result.isFile) {
        result.delete()
    }
    if (!result.exists()) {
        result.mkdirs()
    }
    return File(result, s)
}

fun getOrCreateTempFile(parent: String, s: String): File {
    val result = File(parent)
    if (result.isFile) {
        result.delete()
    }
    if (!result.exists()) {
        result.mkdirs()
    }
    // Same as `getOrCreateFile`, but with a ".temp" suffix: parent "/x/cache" and name "a" give
    // "/x/cache/a.temp".
    return File(result, "$s.temp")
}

/** Builds the value-to-key map of [map]; the result is not used. */
fun invertMap(map: LinkedHashMap<*, *>) {
    // Where several keys share a value, `associateBy` keeps the key that comes last in iteration
    // order.
    map.entries.associateBy({ it.value }, { it.key })
}

fun kotlinCollectionClassId(name: String): wa.d_2 =
    wa.d_2(wa.k_2.b, wa.h_2.e(name))

fun kotlinNumberClassId(primitiveName: String): wa.d_2 =
    wa.d_2(wa.k_2.d, wa.h_2.e(primitiveName))

fun nestedArrayClassId(primitive: wa.h_2): wa.d_2 =
    wa.d_2(wa.k_2.l.a, wa.h_2.e(primitive.c() + wa.k_2.l.f().c()))

fun kotlinFunctionClassId(name: String): wa.d_2 =
    wa.d_2(wa.k_2.c, wa.h_2.e(name))

fun unsignedArrayClassId(classId: wa.d_2): wa.d_2 =
    wa.d_2(wa.k_2.b, wa.h_2.e("U" + classId.f().c()))

fun checkArgumentCount(callable: T9.g_2<*>, args: Array<*>) {
    val parameterCount = I_2.q(callable)
    // For example, a count of 2 from `I_2.q` with 3 arguments throws "Callable expects 2
    // arguments, but 3 were provided."
    if (parameterCount != args.size) {
        throw IllegalArgumentException(
            "Callable expects $parameterCount arguments, but ${args.size} were provided."
        )
    }
}

fun unionCollections(collection1: Collection<Any?>?, collection: Collection<Any?>): Collection<Any?>? {
    // The returned collection may be one of the inputs rather than a copy: an empty second input
    // returns the first (possibly null), and a null first input returns the second.
    if (collection.isEmpty()) return collection1
    if (collection1 == null) return collection
    // An existing `LinkedHashSet` is mutated in place. Any other first collection is copied into a
    // new set, so [a, b] united with [b, c] gives {a, b, c}, with duplicates dropped and
    // first-seen order kept.
    if (collection1 is LinkedHashSet) {
        collection1.addAll(collection)
        return collection1
    }
    return LinkedHashSet(collection1).apply {
        addAll(collection)
    }
}

fun approximateProjection(
    typeProjection: k0_2,
    typeParameter: g0_2?
): k0_2 {
    // Projections with no type parameter, or with invariant variance, are returned unchanged.
    if (typeParameter == null || typeProjection.a() == w0_2.INVARIANT) return typeProjection

    // When the parameter's `A()` equals the projection's `a()`, the result depends on `c()`: true
    // builds an `H_2` from `p_2.e` and `Aa.d_2`, and false wraps `b()`. Any other case goes to
    // `Aa.a_2`.
    if (typeParameter.A() == typeProjection.a()) {
        return if (typeProjection.c()) {
            l0_2(H_2(p_2.e, Aa.d_2(typeProjection, 0)))
        } else {
            l0_2(typeProjection.b())
        }
    }

    return l0_2(Aa.a_2(typeProjection))
}

fun parseIpv6(pos: Int, limit: Int, input: String): InetAddress? {
    // `b` is the next byte to write. `compress` is the byte offset just after the zero group
    // reserved for "::". `groupOffset` is where the current group's text starts.
    val address = ByteArray(16)
    var b = 0
    var pos = pos
    var compress = -1
    var groupOffset = -1
    while (true) {
        if (pos < limit) {
            if (b == address.size) {
                return null // Too many groups.
            }
            if (pos + 2 <= limit && input.startsWith("::", pos)) {
                // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                if (compress != -1) {
                    return null // Multiple compression "::" delimiters.
                }
                pos += 2
                b += 2
                // "::" reserves one zero group (2 bytes) and records where the gap begins; it may
                // appear at most once.
                compress = b
                if (pos == limit) {
                    break
                }
                groupOffset = pos
            } else {
                // Group separator ":" delimiter.
                if (b != 0) {
                    if (input.startsWith(":", pos)) {
                        pos++
                    } else {
                        if (input.startsWith(".", pos)) { // An IPv4 address.
                            // The digits before the first '.' were already stored as a hex group
                            // at `b - 2`, so decoding rewinds to `groupOffset` and rewrites from
                            // that byte.
                            var groupLimit = b - 2
                            var i = groupOffset
                            while (true) {
                                if (i < limit) {
                                    if (groupLimit == address.size) {
                                        return null // Too many groups.
                                    }
                                    if (groupLimit != b - 2) {
                                        if (input[i] != '.') {
                                            return null // Wrong delimiter, expected '.'.
                                        }
                                        i++
                                    }
                                    var value = 0
                                    val start = i
                                    while (i < limit) {
                                        val c = input[i]
                                        if (c !in '0'..'9') break
                                        if ((value == 0) and (start != i)) {
                                            return null // Reject unnecessary leading '0's.
                                        }
                                        value = value * 10 + (c - '0')
                                        if (value > 255) {
                                            return null // Value out of range.
                                        }
                                        i++
                                    }
                                    val length = i - start
                                    if (length == 0) {
                                        return null // No digit.
                                    }
                                    address[groupLimit] = value.toByte()
                                    groupLimit++
                                } else {
                                    break
                                }
                            }
                            // Exactly four octets must be read, which moves `groupLimit` from `b -
                            // 2` to `b + 2`; the dotted part must end the address.
                            if (groupLimit != b + 2) {
                                return null // Too few groups. We wanted exactly two.
                            }
                            b += 2 // We've successfully read an IPv4 address.
                            break
                        }
                        return null // Wrong delimiter, expected ':'.
                    }
                }
                groupOffset = pos
            }

            // Read a group, one to four hex digits.
            var value = 0
            pos = groupOffset
            while (pos < limit) {
                val hexDigit = ParsedUrl.hexDigit(input[pos])
                if (hexDigit == -1) break
                // Each hex digit shifts in 4 bits: "db8" gives 0x0db8, stored below as bytes 0x0d
                // and 0xb8.
                value = (value shl 4) + hexDigit
                pos++
            }
            val groupLength = pos - groupOffset
            if ((groupLength == 0) or (groupLength > 4)) {
                return null // Group is the wrong size.
            }

            // We've successfully read a group. Assign its value to our byte array.
            address[b++] = (value ushr 8 and 0xff).toByte()
            address[b++] = (value and 0xff).toByte()
        } else {
            break
        }
    }

    if (b != address.size) {
        if (compress == -1) {
            return null // Too few groups. We wanted exactly 16 bytes.
        }

        // Shift the suffix to the end of the array and zero-fill the compressed gap.
        System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
        Arrays.fill(address, compress, compress + (address.size - b).toInt(), 0.toByte())
    }

    return InetAddress.getByAddress(address)
}

fun onViewDrawn(view: View, startAction: (() -> Unit)?) {
    with(view) {
        // Returns without registering anything once the observer is no longer alive.
        if (!viewTreeObserver.isAlive) return

        // Registers a draw listener directly on an attached view; otherwise it registers an
        // attach-state listener with the same view and action.
        if (isAttachedToWindow) {
            viewTreeObserver.addOnDrawListener(
                DrawActionListener(view, startAction)
            )
        } else {
            addOnAttachStateChangeListener(
                AttachDrawActionListener(view, view, startAction)
            )
        }
    }
}

fun executeSql(db: SQLiteConnection, sql: String) {
    // Steps the statement once; `use` closes it even if preparing the step or the step itself
    // throws.
    db.prepare(sql).use { statement -> statement.step() }
}

fun findKotlinClass(classFinder: v_2, classId: wa.d_2, jvmMetadataVersion: va.h_2): C_2? {
    // Returns null when `g` finds nothing; otherwise it returns the result's `a`.
    val result = classFinder.g(classId, jvmMetadataVersion) ?: return null
    return result.a
}

fun getScreenWidthDp(activity: Activity): Int {
    var displayWidthPx: Int
    // On API 30 and above, the width is the window bounds minus the left and right system-bar
    // insets, counted even while the bars are hidden.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = activity.windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        displayWidthPx = windowMetrics.bounds.width() - insets.left - insets.right
    } else {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        val rootWindowInsets = activity.window.decorView.rootWindowInsets
        // Without root insets, as before the decor view is attached, the full display width is
        // used.
        displayWidthPx = if (rootWindowInsets == null) {
            metrics.widthPixels
        } else {
            val insets = I0_2.g(
                activity.window.decorView, rootWindowInsets
            ).a.f(519)
            metrics.widthPixels - insets.a - insets.c
        }
    }

    val displayDensity = activity.resources.displayMetrics.density
    // Converts to dp and truncates; for example, 1080 px at density 2.625 gives 411.
    val screenWidthDp = (displayWidthPx / displayDensity).toInt()
    return screenWidthDp
}

fun lookupMemberScope(scope: r_2, filter: Ga.g_2, flags: Int): Collection<*> {
    // When bit value 1 is set in `flags`, the caller's filter is replaced with `Ga.g_2.l`.
    val kindFilter = if ((flags and 1) != 0) Ga.g_2.l else filter
    return scope.g(kindFilter, Ga.n_2.b)
}

val KProperty<*>.javaField: Field?
    get() = (V0_2.c(this)?.k as Lazy<*>?)?.value as Field?

val KFunction<*>.javaMethod: Method?
    get() = (V0_2.a(this)?.k()?.b() as? Method)

val KType.javaType: Type get() {
    // Every receiver must be an `H0_2`, or the cast throws. When `b` yields no `Type`, both
    // branches end in `I_2.k(this, false)`.
    val h0 = (this as H0_2)
    return h0.b?.invoke() as Type? ?: if (this is kotlin.jvm.internal.KTypeBase) {
        (this as H0_2).b?.invoke() as Type?
            ?: I_2.k(this, false)
    } else {
        I_2.k(this, false)
    }
}

/**
 * Calculates the final (inclusive) element of a progression from the given start and end values
 * and the step.
 */
fun getLastProgressionElement(start: Int, end: Int, step: Int): Int {
    // Example with a positive step: start 0, end 10, step 3 gives end mod 3 = 1 and start mod 3 =
    // 0, so diff = 1 and the result is 9 (0, 3, 6, 9). An empty or single-element range (start >=
    // end) returns end.
    if (step > 0) {
        if (start >= end) return end
        val endRem = end % step
        val endMod = if (endRem < 0) endRem + step else endRem
        val startRem = start % step
        val startMod = if (startRem < 0) startRem + step else startRem
        val diff = (endMod - startMod) % step
        return end - (if (diff < 0) diff + step else diff)
    } else if (step < 0) {
        // Example with a negative step: start 10, end 1, step -3 gives both remainders 1, so diff
        // = 0 and the result is 1 (10, 7, 4, 1).
        if (start <= end) return end
        val modulus = -step
        val startRem = start % modulus
        val startMod = if (startRem < 0) startRem + modulus else startRem
        val endRem = end % modulus
        val endMod = if (endRem < 0) endRem + modulus else endRem
        val diff = (startMod - endMod) % modulus
        return (if (diff < 0) diff + modulus else diff) + end
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}

/**
 * Ignores the property argument and returns the receiver's `invoke()`.
 */
fun Ma.q_2<*>.getValue(p: KProperty<*>): Any? = invoke()

fun setSystemBarsBehavior(activity: Activity) {
    // Unlike `setSystemBarsAppearance`, this helper wraps the content view, and the `!!` throws if
    // that view is absent.
    val view: View = activity.window.decorView.findViewById<View>(android.R.id.content)!!
    val viewController = SoftwareKeyboardControllerCompat(view)
    val window = activity.window
    val controller: N0_2 = if (Build.VERSION.SDK_INT >= 35) {
        M0_2(window, viewController)
    } else if (Build.VERSION.SDK_INT >= 30) {
        L0_2(window, viewController)
    } else if (Build.VERSION.SDK_INT >= 26) {
        K0_2(window, viewController)
    } else {
        J0_2(window, viewController)
    }
    // Uses the same SDK-based controller choice, then calls `a(2)` before `e()`.
    controller.a(2)
    controller.e()
}

fun BaseCommonActivity.enableFullscreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // From API 28, lets the window extend into short-edge display cutouts before calling
        // `a(1)` and `e()` on the controller.
        window.attributes.apply {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        val view: View = window.decorView
        val viewController = SoftwareKeyboardControllerCompat(view)
        val window = window
        val controller: N0_2 = if (Build.VERSION.SDK_INT >= 35) {
            M0_2(window, viewController)
        } else if (Build.VERSION.SDK_INT >= 30) {
            L0_2(window, viewController)
        } else if (Build.VERSION.SDK_INT >= 26) {
            K0_2(window, viewController)
        } else {
            J0_2(window, viewController)
        }
        controller.a(1)
        controller.e()
    } else {
        // Before API 28, this falls back to the deprecated fullscreen visibility flag and hides
        // the action bar if there is one.
        window.decorView.systemUiVisibility =
            @Suppress("DEPRECATION") View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()
    }
}

/** Launches [block] on the main dispatcher in this activity's lifecycle scope. */
fun AppCompatActivity.launchWithLifecycle(block: (suspend CoroutineScope.() -> Unit)?) {
    // The coroutine is cancelled with the activity's lifecycle; a null block still launches a
    // coroutine that does nothing.
    lifecycleScope.launch(Dispatchers.Main) {
        block?.invoke(this)
    }
}

fun ArrayList<out Ga.p_2?>.filterValidEntries(): l_2<Ga.p_2> {
    val result = l_2<Ga.p_2>()
    for (scope in this) {
        // Drops null entries and the `o_2.b` instance, compared by identity, and keeps the
        // remaining entries in their original order.
        if (scope != null && scope !== o_2.b) {
            result.add(scope)
        }
    }
    return result
}
