package app.scanhistory

// Kind 0 handles the scan click; the other kinds supply the parent fragment as view model owner.
class ParentFragmentProvider(
    private val owner: ScanHistoryFragment,
    private val kind: Int
) : Function0<Any> {

    /**
     * Kind 0 opens the scanner and returns Unit; every other kind returns the parent fragment.
     */
    override fun invoke(): Any {
        with(owner) {
            when (kind) {
                0 -> {
                    scanParent?.openScanner()
                    return Unit
                }

                1 -> {
                    // Throws if the fragment has no parent fragment.
                    return requireParentFragment()
                }
            }
        }
        return owner.requireParentFragment()
    }
}
