/*
 * Loads the native library "bpm" when the class is initialized. Calls to the native analyzeBpm are
 * synchronized, so they are serialized per instance.
 */
package com.music.bpm;

public class Bpm {
    static {
        System.loadLibrary("bpm");
    }

    public synchronized native float analyzeBpm(String input);
}
