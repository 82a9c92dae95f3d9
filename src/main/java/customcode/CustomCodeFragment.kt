package customcode

import com.elnetra.featuremain.ui.PendingScreen

/** Not written yet (issue 2 placeholder). */
class CustomCodeFragment : PendingScreen() {
    companion object {
        fun newInstance(typeId: Long) = CustomCodeFragment()
    }
}
