// Stand-in for kotlin-reflect's internal SmartList (a list).
package Xa

class l_2<T> : ArrayList<T>()
