// Stand-in for datatransport's WorkInitializer (R8-renamed; not served): its event store and scheduler.
package b4

class o_2(@JvmField val b: Any?, @JvmField val c: Any?)
