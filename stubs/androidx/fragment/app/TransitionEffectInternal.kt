// Stand-in for fragment's DefaultSpecialEffectsController TransitionEffect (R8-renamed internal): its transition infos.
package androidx.fragment.app

class TransitionEffectInternal(@JvmField val c: Iterable<*>)
