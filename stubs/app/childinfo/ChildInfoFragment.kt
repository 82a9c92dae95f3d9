// Stand-in for a create form the first commit names only in ActionLambda (kinds 12, 17, 18 fill its
// two fields from a picked contact); no screen of this build opens these forms.
package app.childinfo

import android.widget.EditText
import androidx.fragment.app.Fragment

class ChildFormBinding(val textFirst: EditText, val textSecond: EditText)

class ChildInfoFragment : Fragment() {
    lateinit var childBinding: ChildFormBinding
}
