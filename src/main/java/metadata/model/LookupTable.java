/*
 * Holds three HashMaps exactly as the caller passed them, without copying, named byName, byId and
 * byKey.
 */
package metadata.model;

import java.util.HashMap;

public final class LookupTable extends LookupBase {
	public final HashMap byName;
	public final HashMap byId;
	public final HashMap byKey;
	public LookupTable(HashMap byName, HashMap byId, HashMap byKey) {
		super();
		this.byName = byName; this.byId = byId; this.byKey = byKey;
	}
}
