// Stand-in for ML Kit's Barcode.CalendarEvent as the app's scanner uses it: only a sign that a
// code holds a calendar event (its fields are read from the raw text).
package events

class EventPayload(val kind: Int)
