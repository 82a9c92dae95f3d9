package location

import com.elnetra.featuremain.R

/**
 * The location result of the alt layout set: the same rows and actions, with the actions as full-width
 * rows under the content.
 */
class LocationAltFragment : LocationFragment(R.layout.item_result_location_bottom, 10)
