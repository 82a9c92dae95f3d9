// Stand-in for an unidentified library stream type that ProgressCallback reports on; type only.
package app.metrics

abstract class ProgressInputStream : java.io.InputStream()
