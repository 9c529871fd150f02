package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.almefen.spliter.ai.data.MusicData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import date.DateUtils;

/**
 * The app's preferences and its saved songs, in one SharedPreferences: the flags "first" and
 * "list_first", the daily conversion time ("time" in epoch seconds, "time_use" in seconds), cached
 * product details ("data" + product id), and the song list as Gson JSON, newest first.
 * sharedPreferences, mSharedPreference and preferences are the same object.
 */
public final class MusicRepository {
    private static final String MUSIC_LIST = "music_list";

    public final SharedPreferences sharedPreferences;
    public final SharedPreferences mSharedPreference;
    public final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public MusicRepository(Context context) {
        SharedPreferences shared = context.getSharedPreferences("music", Context.MODE_PRIVATE);
        this.sharedPreferences = shared;
        this.mSharedPreference = shared;
        this.preferences = shared;
    }

    private ArrayList<MusicData> readList() {
        String json = sharedPreferences.getString(MUSIC_LIST, "");
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        List<MusicData> list = gson.fromJson(json, new MusicDataListType().getType());
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private void writeList(List<MusicData> list) {
        sharedPreferences.edit().putString(MUSIC_LIST, gson.toJson(list)).apply();
    }

    /**
     * Puts the song first, where the list screen shows it and the mixer opens it as index 0.
     * Every caller passes false for the flag; what true meant is not visible, so it is not read.
     */
    public synchronized void saveMusic(MusicData musicData, boolean flag) {
        ArrayList<MusicData> list = readList();
        list.add(0, musicData);
        writeList(list);
    }

    /** Deletes the song with musicData's id, or with delete false puts musicData in its place. */
    public synchronized void update(MusicData musicData, boolean delete) {
        ArrayList<MusicData> list = readList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == musicData.getId()) {
                if (delete) {
                    list.remove(i);
                } else {
                    list.set(i, musicData);
                }
                writeList(list);
                return;
            }
        }
    }

    /** A new list of the saved songs whose name contains query ("" gives all), in saved order. */
    public synchronized ArrayList<MusicData> search(String query) {
        ArrayList<MusicData> result = new ArrayList<>();
        for (MusicData musicData : readList()) {
            String name = musicData.getName();
            if (name != null && name.contains(query)) {
                result.add(musicData);
            }
        }
        return result;
    }

    public void setTimeUse(int seconds) {
        sharedPreferences.edit().putInt("time_use", seconds).apply();
    }

    /**
     * Adds seconds to the time used today and stamps "time" with now. The time used on an earlier
     * day does not count, so on a new day it starts from seconds.
     */
    public synchronized void saveTime(int seconds) {
        long now = System.currentTimeMillis() / 1000;
        long last = sharedPreferences.getLong("time", 0L);
        int used = last != 0L && DateUtils.formatDay(last).equals(DateUtils.formatDay(now)) ? sharedPreferences.getInt("time_use", 0) : 0;
        sharedPreferences.edit().putInt("time_use", used + seconds).putLong("time", now).apply();
    }
}
