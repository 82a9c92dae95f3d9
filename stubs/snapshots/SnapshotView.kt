// Stand-in for an unidentified library snapshot wrapper (R8-merged callback output): holds its snapshot.
package snapshots

import datastore.DataSnapshot

class SnapshotView(val snapshot: DataSnapshot)
