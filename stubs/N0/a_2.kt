// Points lifecycle-runtime's obfuscated R.id holder at the library's real R.id class.
package N0

typealias a_2 = androidx.lifecycle.runtime.R.id
