// Stand-in for an unidentified kotlin-reflect internal marker interface.
package metadata.model

interface FlagMap
