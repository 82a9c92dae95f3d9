// Stand-ins for kotlin-reflect descriptor types (internals of kotlin-reflect) and FunctionDescriptor.CopyBuilder.
package app.descriptors

import app.annotations.AnnotationList
import app.receivers.ReceiverValue
import Na.m0_2 as TypeSubstitution
import app.types.TypeRef
import app.userdata.UserDataKey
import metadata.names.Name

open class CallableEntity

class DeclarationOwner

class DescriptorRef

class Visibility

interface DescriptorBuilder {
    fun asBuilder(): DescriptorBuilder
    fun withType(type: TypeRef): DescriptorBuilder
    fun withUserDataKey(userDataKey: UserDataKey): DescriptorBuilder
    fun withReceiver(receiver: ReceiverValue?): DescriptorBuilder
    fun withArguments(parameters: List<*>): DescriptorBuilder
    fun withKind(kind: Int): DescriptorBuilder
    fun withOwner(owner: DeclarationOwner): DescriptorBuilder
    fun withVisibility(visibility: Visibility): DescriptorBuilder
    fun withName(name: Name): DescriptorBuilder
    fun withAdditionalAnnotations(additionalAnnotations: AnnotationList): DescriptorBuilder
    fun withSubstitution(parameters: TypeSubstitution): DescriptorBuilder
    fun withReference(reference: DescriptorRef?): DescriptorBuilder
    fun markPreserved(): DescriptorBuilder
    fun markDropped(): DescriptorBuilder
    fun markHidden(): DescriptorBuilder
    fun markSuppressed(): DescriptorBuilder
    fun build(): CallableEntity
}
