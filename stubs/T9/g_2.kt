// Stand-in for kotlin-reflect's internal Caller (the parameter types a call takes).
package T9

interface g_2<out M> {
    val parameterTypes: List<java.lang.reflect.Type>
}
