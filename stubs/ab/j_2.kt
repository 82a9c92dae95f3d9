// Stand-in for kotlin-stdlib's private MatcherMatchResult groups collection (R8-renamed): its match
// result, whose field b is the java.util.regex.Matcher.
package ab

class j_2(@JvmField val a: Result) {
    class Result(@JvmField val b: Any)
}
