package com.ralvomex.haivl2.meme;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scans the saved picture once connected; when done it disconnects and lets the next save start.
 */
class ScanCompletedListener implements MediaScannerConnection.MediaScannerConnectionClient {
    final MemeSaver saver;
    private final String path;

    ScanCompletedListener(MemeSaver saver, String path) {
        this.saver = saver;
        this.path = path;
    }

    @Override
    public void onMediaScannerConnected() {
        saver.mediaScanner.scanFile(path, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        saver.mediaScanner.disconnect();
        saver.saving = false;
    }
}
