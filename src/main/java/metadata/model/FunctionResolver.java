/*
 * Maps a ClassId and a ResolveRequest to a TypeContext, and has a close method.
 */
package metadata.model;

import metadata.names.ClassId;
import metadata.resolve.ResolveRequest;

public interface FunctionResolver {
    TypeContext resolveClass(ClassId classId, ResolveRequest resolveRequest);

    void close();
}
