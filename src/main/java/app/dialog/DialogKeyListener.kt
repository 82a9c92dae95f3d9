package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import com.canhub.cropper.CropImageActivity

class DialogKeyListener(private val target: Any, private val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean {
        val ctx = target
        return when (kind) {
            0 -> {
                // Back is consumed and routed to onCancel on its ACTION_UP only, so one press
                // cancels once and default cancellation does not happen. Other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (keyEvent.action == KeyEvent.ACTION_UP) (ctx as ExitAppDialog).onCancel?.invoke()
                    true
                } else false
            }
            else -> {
                val activity = ctx as CropImageActivity
                // Acting only on ACTION_UP gives one back press per key. Returning true swallows
                // every key.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                    activity.onBackPressed()
                }
                true
            }
        }
    }
}
