// Stand-in for viewpager2's R8-renamed PageAwareAccessibilityProvider: d is its pager (r = user input enabled,
// d = setCurrentItemInternal).
package androidx.viewpager2.widget

class PageAwareAccessibilityProviderInternal(viewPager: ViewPager2) {
    @JvmField
    val d = Pager(viewPager)

    class Pager(private val viewPager: ViewPager2) {
        val r: Boolean get() = viewPager.isUserInputEnabled

        fun d(item: Int, smoothScroll: Boolean) = viewPager.setCurrentItemInternal(item, smoothScroll)
    }
}
