package wifi

import com.elnetra.featuremain.R

/**
 * The wifi result of the alt layout set: the same rows and actions, with the actions as full-width
 * rows under the content.
 */
class WifiAltFragment : WifiFragment(R.layout.item_result_wifi_bottom, 11)
