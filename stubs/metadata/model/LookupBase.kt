// Stand-in for kotlin-reflect's AnnotationsContainer (an internal of kotlin-reflect); base type only.
package metadata.model

abstract class LookupBase
