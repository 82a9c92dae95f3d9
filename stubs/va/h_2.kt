// Stand-in for kotlin-reflect's internal JvmMetadataVersion (type only).
package va

class h_2
