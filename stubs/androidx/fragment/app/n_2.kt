// Stand-in for fragment's DefaultSpecialEffectsController TransitionEffect (R8-renamed internal): its transition infos.
package androidx.fragment.app

class n_2(@JvmField val c: Iterable<*>)
