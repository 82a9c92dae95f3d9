// Stand-in for fragment's R8 synthetic Fragment.a(Fragment) (the posted postponed-transition start).
package androidx.fragment.app

object FragmentInternals {
    @JvmStatic
    fun a(fragment: Fragment) = fragment.startPostponedEnterTransition()
}
