/*
 * Serializable record of one track. It holds a fixed id plus a mutable name, file, tip, time,
 * pitch, bpm and a list of BarsData. time is read as whole seconds: getTimeStr and getNowTimeStr
 * format it as mm:ss. getTypeInt turns the number of bars with a non-empty url into one of three
 * type codes.
 */
package com.almefen.spliter.ai.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

public final class MusicData implements Serializable {
    private int bpm;
    private String file;
    private List<BarsData> list;
    private final long id;
    private String name;
    private int pitch;
    private int time;
    private String tip;

    public MusicData(long id, String name, String file, String tip, int time, int pitch, int bpm, List<BarsData> list) {
        this.id = id;
        this.name = name;
        this.file = file;
        this.tip = tip;
        this.time = time;
        this.pitch = pitch;
        this.bpm = bpm;
        this.list = list;
    }

    // Default-argument constructor: set bits of defaultsMask replace pitch, bpm and list with their defaults.
    public MusicData(long id, String name, String file, String tip, int time, int pitch, int bpm, List list, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 32, 64 and 128 replace pitch, bpm and list. For example, mask 160 (32 + 128) gives
        // pitch 0 and a new empty ArrayList while keeping bpm. Other bits and the marker argument
        // have no effect here.
        this(id, name, file, tip, time, (defaultsMask & 32) != 0 ? 0 : pitch, (defaultsMask & 64) != 0 ? 0 : bpm, (defaultsMask & 128) != 0 ? new ArrayList() : list);
    }

    public final int getBpm() {
        return this.bpm;
    }

    public final String getFile() {
        return this.file;
    }

    public final long getId() {
        return this.id;
    }

    public final List<BarsData> getList() {
        return this.list;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * progress scales the total time, and the product is truncated to whole seconds before it is
     * split. For example, time 200 and progress 0.5 give 100 seconds, shown as "01:40". Minutes
     * are not capped at 59, so 3600 seconds shows as "60:00".
     */
    public final String getNowTimeStr(double progress) {
        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(((int) (((double) this.time) * progress)) / 60), Integer.valueOf(((int) (((double) this.time) * progress)) % 60)}, 2));
        return format;
    }

    public final int getPitch() {
        return this.pitch;
    }

    public final int getTime() {
        return this.time;
    }

    public final String getTimeStr() {
        // For example, time 125 gives 2 minutes and 5 seconds, shown as "02:05".
        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.time / 60), Integer.valueOf(this.time % 60)}, 2));
        return format;
    }

    public final String getTip() {
        return this.tip;
    }

    // Classifies the track by how many bars have a non-empty url.
    public final int getTypeInt() {
        // A null list counts as zero bars and gives type 2. Exactly 2 counted bars give 0, exactly
        // 4 give 1, and any other count (0, 1, 3, 5 or more) gives 2.
        int count;
        List<BarsData> list = this.list;
        if (list != null) {
            Iterable bars = list;
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(bars, 10));
            Iterator it = bars.iterator();
            count = 0;
            while (it.hasNext()) {
                String url = ((BarsData) it.next()).getUrl();
                // A null url is treated like an empty one, so that bar is not counted.
                if (url==null)
                    url="";
                if (!(url.length() == 0)) {
                    count++;
                }
                arrayList.add(Unit.INSTANCE);
            }
        } else {
            count = 0;
        }
        if (count == 2) {
            return 0;
        }
        if (count == 4) {
            return 1;
        }
        return 2;
    }

    public final void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public final void setFile(String file) {
        this.file = file;
    }

    public final void setList(List<BarsData> list) {
        this.list = list;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public final void setTime(int time) {
        this.time = time;
    }

    public final void setTip(String tip) {
        this.tip = tip;
    }
}
