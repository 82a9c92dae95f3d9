/*
 * Callback interface for declarations: events, type aliases and members, plus reset and findClass,
 * which returns a TypeContext.
 */
package metadata.model;

import metadata.names.ClassId;
import metadata.names.Name;
import metadata.proto.ProtoItem;

public interface DeclarationVisitor {
    void onEvent(Object message);

    void visitTypeAlias(ProtoItem protoItem);

    void visitMember(ClassId classId, Name name);

    void reset();

    TypeContext findClass(ClassId classId);
}
