// Stand-in for a create form the first commit names only in ActionLambda (kind 17); see ChildInfoFragment.
package app.childedit

import androidx.fragment.app.Fragment
import app.childinfo.ChildFormBinding

class ChildEditFragment : Fragment() {
    lateinit var childBinding: ChildFormBinding
}
