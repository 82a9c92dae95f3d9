// Stand-in for a two-field form the first commit names only in ActionLambda (kind 15); no screen of
// this build opens it.
package app.profile

import android.view.View
import androidx.fragment.app.Fragment

class ProfileFormFragment : Fragment() {
    class Binding(val inputFirst: View, val inputSecond: View)

    lateinit var binding: Binding
}
