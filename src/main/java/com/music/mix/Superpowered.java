/*
 * Loads the native library "superpowered" on class initialization and exposes one native mix call.
 * It takes five input paths, two volumes, two pitches, an end time, a save path and two flags. The
 * call is synchronized, so one instance runs one mix at a time.
 */
package com.music.mix;

public class Superpowered {
  static
    {
        System.loadLibrary("superpowered");
    }

    public synchronized native void mix(String input1, String input2, String input3, String input4, String input5, float volume1, float volume2, float pitch1, float pitch2, float endTime, String savePath, float exist, int needMp3);
}
