// Stand-in for an unidentified library EditText helper (R8-merged class): the field it helps.
package app.textinput

import android.widget.EditText

class EditTextHelper(val editText: EditText)
