package url

import com.elnetra.featuremain.R

/**
 * The url result of the alt layout set: the same rows and actions, with the actions as full-width
 * rows under the content.
 */
class UrlAltFragment : UrlFragment(R.layout.item_result_url_bottom, 14)
