// Stand-in for kotlin-reflect's internal KotlinJvmBinaryClass (type only).
package metadata.model

interface C_2
