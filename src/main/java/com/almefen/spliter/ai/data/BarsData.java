/*
 * Serializable value for one bar of a track: name, cname, old and status are fixed at
 * construction, and only url can change through setUrl. MusicData.getTypeInt counts the bars in a
 * track whose url is non-empty.
 */
package com.almefen.spliter.ai.data;

import java.io.Serializable;

public final class BarsData implements Serializable {
    private final String cname;
    private final int old;
    private final int status;
    private String url;
    private final String name;

    public BarsData(String name, String cname, int old, int status, String url) {
        this.name = name;
        this.cname = cname;
        this.old = old;
        this.status = status;
        this.url = url;
    }

    public final String getCname() {
        return this.cname;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOld() {
        return this.old;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Replacing url with null or an empty string removes this bar from the count that
     * MusicData.getTypeInt uses to pick a track's type.
     */
    public final void setUrl(String url) {
        this.url = url;
    }
}
