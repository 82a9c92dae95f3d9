// Stand-in for kotlinx-serialization's SerialDescriptor as the decoded codec interfaces name it; type only.
package io.message

interface Message
