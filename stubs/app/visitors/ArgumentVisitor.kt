// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor (an internal of kotlin-reflect),
// with the method names the merged visitor uses; a() is visitEnd.
package app.visitors

import metadata.model.DeclarationVisitor
import metadata.names.ClassId
import metadata.names.Name
import metadata.proto.ProtoItem

interface ArgumentVisitor {
    fun visitArray(name: Name?): DeclarationVisitor?
    fun visit(argument: Any?, name: Name?)
    fun visitEnum(name: Name?, enumClassId: ClassId?, entryName: Name?)
    fun visitAnnotation(classId: ClassId?, name: Name?): ArgumentVisitor?
    fun visitClassLiteral(name: Name?, literal: ProtoItem?)
    fun a()
}
