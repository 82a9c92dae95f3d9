// Stand-ins for kotlin-reflect's header array visitors (internals of kotlin-reflect): they collect the array's
// strings and, at the end, store them as the header's data or strings.
package app.headers

import app.common.MultiTypeWrapper
import metadata.model.DeclarationVisitor
import metadata.model.TypeContext
import metadata.names.ClassId
import metadata.names.Name
import metadata.proto.ProtoItem

abstract class HeaderArrayVisitor(private val owner: MultiTypeWrapper) : DeclarationVisitor {
    private val values = ArrayList<String>()

    override fun onEvent(message: Any?) {
        if (message is String) values.add(message)
    }

    override fun visitTypeAlias(protoItem: ProtoItem?) {}

    override fun visitMember(classId: ClassId?, name: Name?) {}

    override fun reset() = store(owner.value as ClassHeaderReader, values.toTypedArray())

    override fun findClass(classId: ClassId?): TypeContext? = null

    abstract fun store(header: ClassHeaderReader, values: Array<String>)
}

class DataArrayVisitor(owner: MultiTypeWrapper) : HeaderArrayVisitor(owner) {
    override fun store(header: ClassHeaderReader, values: Array<String>) {
        header.data = values
    }
}

class StringArrayVisitor(owner: MultiTypeWrapper) : HeaderArrayVisitor(owner) {
    override fun store(header: ClassHeaderReader, values: Array<String>) {
        header.strings = values
    }
}
