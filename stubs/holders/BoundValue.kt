// Stand-in for an unidentified library value holder (R8-merged runnable target).
package holders

class BoundValue(val value: Any?)
