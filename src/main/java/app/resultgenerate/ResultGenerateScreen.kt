/*
 * Concrete, empty subclass that newInstance instantiates for the abstract fragment.
 */
package app.resultgenerate

class ResultGenerateScreen : ResultGenerateFragment()
