/*
 * Mutable holder of an id, an index and a long radioFrameRate, each of which has a getter and a
 * setter. The constructor takes them in the order id, radioFrameRate, index, which differs from
 * the field order, so argument position matters when building one.
 */
package com.almefen.spliter.ai.data;

public final class MixData {
    private int id;
    private int index;
    private long radioFrameRate;

    public MixData(int id, long radioFrameRate, int index) {
        this.id = id;
        this.radioFrameRate = radioFrameRate;
        this.index = index;
    }

    public final int getId() {
        return this.id;
    }

    public final int getIndex() {
        return this.index;
    }

    public final long getRadioFrameRate() {
        return this.radioFrameRate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setRadioFrameRate(long radioFrameRate) {
        this.radioFrameRate = radioFrameRate;
    }
}
