// Stand-in for kotlin-reflect's ReadKotlinClassHeaderAnnotationVisitor (an internal of kotlin-reflect): what the
// header annotation gives.
package app.headers

class ClassHeaderReader {
    var version: IntArray? = null
    var multifileClassName: String? = null
    var data: Array<String>? = null
    var strings: Array<String>? = null
}
