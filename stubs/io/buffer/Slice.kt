// Stand-in for kotlinx-serialization's SerialDescriptor (the second name the decoded codec interfaces give it); type only.
package io.buffer

interface Slice
