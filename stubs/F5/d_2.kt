// Points androidx.core's obfuscated SoftwareKeyboardControllerCompat name at the real class.
package F5

typealias d_2 = androidx.core.view.SoftwareKeyboardControllerCompat
