/*
 * Concrete, empty subclass that makes the abstract event form instantiable.
 */
package app.feature.event

class DefaultEventCreateFragment : EventCreateFragment() {
}
