/*
 * Immutable result holding a status, a float length, a url and an int time, all set once by the
 * constructor in the order status, length, url, time and then only read through getters.
 */
package com.almefen.spliter.ai.data;

public final class QueryData {
    private final float length;
    private final int status;
    private final String url;
    private final int time;

    public QueryData(int status, float length, String url, int time) {
        this.status = status;
        this.length = length;
        this.url = url;
        this.time = time;
    }

    public final float getLength() {
        return this.length;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getTime() {
        return this.time;
    }

    public final String getUrl() {
        return this.url;
    }
}
