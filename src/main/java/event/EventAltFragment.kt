package event

import com.elnetra.featuremain.R

/**
 * The event result of the alt layout set: the same rows and actions, with the actions as full-width
 * rows under the content.
 */
class EventAltFragment : EventFragment(R.layout.item_result_event_bottom, 15)
