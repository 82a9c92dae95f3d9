/*
 * Names three field-use cases: PROPERTY, BACKING_FIELD and DELEGATE_FIELD.
 */
package metadata.model;

public enum FieldUseKind {
	PROPERTY, BACKING_FIELD, DELEGATE_FIELD
}
