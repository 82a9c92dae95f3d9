// Stand-ins for an unidentified library resource provider and its resource (R8-merged class); the resource is type only.
package app.provider

class Resource

fun interface ResourceProvider {
    fun provide(): Resource
}
