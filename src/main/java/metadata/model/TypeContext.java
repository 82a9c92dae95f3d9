/*
 * Receives the parts of a type: values with a dependency name, functions and parameters.
 * lookupChild returns another TypeContext, openContext returns a DeclarationVisitor, and finish
 * ends the visit.
 */
package metadata.model;

import metadata.names.ClassId;
import metadata.names.Name;
import metadata.proto.ProtoItem;

public interface TypeContext {
    void recordValue(Object value, Name dependency);

    void visitFunction(Name name, ProtoItem protoItem);

    TypeContext lookupChild(ClassId classId, Name name);

    void visitParameter(Name name, ClassId classId, Name name1);

    void finish();

    DeclarationVisitor openContext(Name name);
}
