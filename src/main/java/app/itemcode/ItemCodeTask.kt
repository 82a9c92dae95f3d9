/*
 * Bundles four unrelated jobs into one function object, with kind choosing the branch. owner and
 * payload are cast to a different type on each branch, so a wrong pairing throws
 * ClassCastException. Kind 0 inserts an entity on a SQLiteConnection and returns its row id or -1.
 * Kinds 1 and 2 drive bar-code generation and the create-location map. Other kinds handle a batch
 * of scan results for HomeScanFragment. All kinds except 0 return Unit.
 */
package app.itemcode

import android.content.Context
import android.location.Location
import android.media.AudioManager
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import app.barcode.reportUnknownBarcode
import app.barcode.toItemCodes
import app.barcode.LocationRequests
import app.feature.createlocation.CreateLocationFragment
import app.feature.createlocation.MapActionRunnable
import app.feature.createlocation.MapLocationCallback
import app.home.HandleScannedCodeCoroutine
import app.home.HomeScanFragment
import scan.BarCodeResult
import app.config.RemoteConfigRepository
import app.scan.SaveItemCodeCoroutine
import app.util.launchInViewScope
import kotlinx.coroutines.Dispatchers
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.elnetra.featuremain.data.ItemCode
import featuremain.createcode.CreateBarCodeFragment
import featuremain.createcode.GenerateBarCodeCoroutine
import kotlinx.coroutines.launch
import scanning.ScanResult

class ItemCodeTask(
    private val kind: Int,
    private val owner: Any?,
    private val payload: Any?,
) : Function1<Any?, Any?> {
    /**
     * The return type is Any because kind 0 yields a Long and the other kinds yield Unit.
     */
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                val _connection = value as SQLiteConnection
                val owner = owner as ItemCodeDaoImpl
                val payload = payload as ItemCodeEntity
                // use closes the statement even if bind or step throws; bind fills the
                // placeholders in the listed column order.
                _connection.prepare("INSERT OR REPLACE INTO `item_codes` (`raw_value`,`type`,`scan_code`,`note_value`,`favorite`,`date`,`json_data`) VALUES (?,?,?,?,?,?,?)").use { _stmt ->
                    owner.insertionAdapter.bind(_stmt, payload)
                    _stmt.step()
                }
                val _result: Int
                // changes() reports rows written by the most recent statement on this connection,
                // so it must run right after the insert step and on the same connection.
                _connection.prepare("SELECT changes()").use { _stmt ->
                    _stmt.step()
                    val _tmp: Long
                    _tmp = _stmt.getLong(0)
                    val _tmp_1: Int
                    _tmp_1 = _tmp.toInt()
                    _result = _tmp_1
                }
                val _result_1: Long
                // When nothing was written, -1 is returned instead of a row id.
                if (_result == 0) {
                    _result_1 = -1L
                } else {
                    // When one row was written, changes() returns 1, and last_insert_rowid() gives
                    // that row's id, including when an existing row was replaced.
                    _connection.prepare("SELECT last_insert_rowid()").use { _stmt ->
                        _stmt.step()
                        val _tmp_2: Long
                        _tmp_2 = _stmt.getLong(0)
                        _result_1 = _tmp_2
                    }
                }
                _result_1
            }

            1 -> {
                val option = value as BarCodeResult
                val owner = owner as CreateBarCodeFragment
                // Launched in the fragment's lifecycleScope, so the coroutine is cancelled when
                // that lifecycle is destroyed; payload is passed on as a nullable String.
                owner.lifecycleScope.launch(
                    block = GenerateBarCodeCoroutine(option, owner, payload as String?)
                )
                Unit
            }

            2 -> {
                // On this branch owner holds the Location and payload holds the fragment, the
                // reverse of the other branches.
                val fragment = payload as CreateLocationFragment
                val location = owner as Location?
                if (location != null) {
                    // A null googleMap skips both map calls, but the coordinate fields and text
                    // boxes are still updated.
                    fragment.googleMap?.clear()
                    fragment.latitude = location.latitude
                    fragment.longitude = location.longitude
                    // Built from the fields just assigned, so the camera and the text boxes show
                    // the same coordinates.
                    val latLng = LatLng(fragment.latitude, fragment.longitude)
                    fragment.binding.etLocLatitude.setText(fragment.latitude.toString())
                    fragment.binding.etLocLongitude.setText(fragment.longitude.toString())
                    fragment.googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng,
                            17.0f
                        )
                    )
                } else {
                    val activity = fragment.requireActivity()
                    // With no location, nothing on the map changes here; the work passes to
                    // LocationRequests.request with the activity and two callbacks bound to the
                    // fragment.
                    LocationRequests.request(activity, MapActionRunnable(fragment, 0), MapLocationCallback(fragment, 2))
                }
                Unit
            }

            else -> {
                // value is the batch of scan results and payload is the resource closed when this
                // batch is finished.
                val barcodes = value as List<*>
                val fragment = owner as HomeScanFragment
                val closeable = payload as AutoCloseable
                // An empty batch stops analysis and closes the resource.
                if (!barcodes.isEmpty()) {
                    val context = fragment.requireContext()
                    // strictCheck comes from the remote config at call time; a true result stops
                    // analysis, closes the resource and logs an error.
                    if ((barcodes as List<ScanResult>).reportUnknownBarcode(
                            context,
                            fragment.appPreferences,
                            (fragment.configProvider as RemoteConfigRepository).currentConfig().strictCheck
                        )
                    ) {
                        fragment.isAnalyzing = false
                        closeable.close()
                        Log.e("BarcodeScanning", "barcode Unknown")
                    } else {
                        // The cast throws if toItemCodes returns anything other than an ItemCode.
                        val code = barcodes.toItemCodes(context).first() as ItemCode
                        // Count product/book codes separately from all other codes
                        if (code !is ItemCode.BookCode && code !is ItemCode.ProductCode) {
                            val prefs = fragment.appPreferences
                            prefs.otherCodeScanCount = prefs.otherCodeScanCount + 1
                        } else {
                            val prefs = fragment.appPreferences
                            prefs.productCodeScanCount = prefs.productCodeScanCount + 1
                        }
                        // In continuous mode the code is saved on the IO dispatcher in the view
                        // model's scope, and the resource is closed at once while isAnalyzing
                        // keeps its current value.
                        val isContinuous = fragment.isContinuousScan
                        if (isContinuous) {
                            val viewModel = fragment.viewModel
                            viewModel.viewModelScope.launch(
                                Dispatchers.IO,
                                block = SaveItemCodeCoroutine(context, code, viewModel)
                            )
                            closeable.close()
                        } else {
                            if (!isContinuous) {
                                val prefs = fragment.appPreferences
                                if (prefs.isBeepEnabled) {
                                    val pool = fragment.soundPool
                                    val soundId = fragment.beepSoundId
                                    val manager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                                    if (manager != null) {
                                        // Sets the music stream to a quarter of its maximum using
                                        // integer division before the beep plays, so a maximum of
                                        // 15 gives 3; flags 0 requests no UI.
                                        manager.setStreamVolume(
                                            AudioManager.STREAM_MUSIC,
                                            manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 4,
                                            0
                                        )
                                        // A null pool plays nothing, but the volume has already
                                        // been changed.
                                        pool?.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
                                    }
                                }
                            }
                            // Handling of the scanned code continues in
                            // HandleScannedCodeCoroutine, launched in the fragment's view scope.
                            fragment.launchInViewScope(HandleScannedCodeCoroutine(code, fragment))
                        }
                    }
                } else {
                    fragment.isAnalyzing = false
                    closeable.close()
                }
                Unit
            }
        }
    }
}
