/*
 * Callback told how many bytes a ProgressInputStream has read.
 */
package app.metrics;

public interface ProgressCallback {
    void onProgress(ProgressInputStream inputStream, long bytesRead);
}
