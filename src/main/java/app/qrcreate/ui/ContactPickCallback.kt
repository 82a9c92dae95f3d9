/*
 * One callback class serves both contact launchers, and kind decides how the untyped result is
 * read. Kind 0 treats it as the READ_CONTACTS grant flag. A grant opens the same phone picker as
 * requestContactsPermission, and a denial shows either a settings dialog or a toast. Any other
 * kind casts the result to ActivityResult, reads the first row for the picked URI and passes the
 * number and name to the view model on the IO dispatcher.
 */
package app.qrcreate.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import barcode.TextPair
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.elnetra.featuremain.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactPickCallback<T>(
    private val fragment: BaseQrCodeFragment,
    private val kind: Int,
) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (kind) {
            // Comparing the generic value with true sends a null or false result to the denial
            // branches.
            0 -> if (result == true) {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                fragment.contactPickerLauncher.launch(intent)
            } else if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(fragment.getString(R.string.tv_need_access))
                    .setMessage(fragment.getString(R.string.tv_need_goto_setting))
                    .setPositiveButton(
                        fragment.getString(R.string.tv_go_setting), PermissionRationaleListener(fragment, 1)
                    )
                    .setNegativeButton(fragment.getString(R.string.all_cancel), null)
                    .show()
            } else {
                // The user denied but can still be asked, so only a toast is shown. The next
                // request goes through the rationale dialog in requestContactsPermission.
                Toast.makeText(
                    fragment.context, fragment.getString(R.string.tv_permission_contact), Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                // The cast holds for contactPickerLauncher, which uses StartActivityForResult. Any
                // other result type throws ClassCastException.
                val activityResult = (result as ActivityResult)
                // A cancelled picker, a missing intent or a missing URI ends here without any
                // message.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    if (data != null) {
                        val uri = data.data
                        if (uri != null) {
                            // use closes the cursor even if reading it throws, and only the first
                            // row is read.
                            fragment.requireContext().contentResolver.query(
                                uri, arrayOf(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                                    ContactsContract.Contacts.DISPLAY_NAME,
                                ), null, null, null
                            )?.use {
                                if (it.moveToFirst()) {
                                    val nameIndex =
                                        it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                                    val numberIndex =
                                        it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                                    // getColumnIndex returns -1 for a column the cursor lacks, and
                                    // in that case nothing is passed on.
                                    if (nameIndex != -1 && numberIndex != -1) {
                                        // Null cells are replaced by fixed placeholder texts, so
                                        // TextPair always receives non-null values.
                                        val number = it.getString(numberIndex) ?: "Unknown Number"
                                        val name = it.getString(nameIndex) ?: "Unknown Name"
                                        val contactData = TextPair(firstText = number, secondText = name)
                                        val viewModel = fragment.viewModel
                                        // Launched in viewModelScope on IO, so processing
                                        // continues after this fragment's view is gone.
                                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                                            contactData.processTextPair(viewModel)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
