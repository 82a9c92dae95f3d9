// Stand-in for a create form the first commit names only in ActionLambda (kind 18); see ChildInfoFragment.
package app.childadd

import androidx.fragment.app.Fragment
import app.childinfo.ChildFormBinding

class ChildAddFragment : Fragment() {
    lateinit var childBinding: ChildFormBinding
}
