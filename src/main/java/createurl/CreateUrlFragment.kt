package createurl

import com.elnetra.featuremain.ui.PendingScreen

/** Not written yet (issue 2 placeholder). */
class CreateUrlFragment : PendingScreen()
