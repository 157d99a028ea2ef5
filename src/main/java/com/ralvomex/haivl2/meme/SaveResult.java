package com.ralvomex.haivl2.meme;

/**
 * Where MemeSaver wrote the picture, and whether it did.
 */
public class SaveResult {
    final MemeSaver saver;
    public final String path;
    public final boolean success;

    SaveResult(MemeSaver saver, String path, boolean success) {
        this.saver = saver;
        this.path = path;
        this.success = success;
    }
}
