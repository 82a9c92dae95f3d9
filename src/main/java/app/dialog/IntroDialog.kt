package app.dialog

import androidx.fragment.app.DialogFragment

/** The intro's dialog; its button closes it (IntroLazyInitializer kind 6). */
class IntroDialog : DialogFragment()
