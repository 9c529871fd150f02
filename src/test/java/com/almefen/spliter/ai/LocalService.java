package com.almefen.spliter.ai;

import org.junit.rules.ExternalResource;

import localapi.StemSplitterServer;

/** Runs the service stand-in on a free loopback port and points the app at it, for one test class. */
public final class LocalService extends ExternalResource {
    public StemSplitterServer server;
    private String setting;

    @Override
    protected void before() throws Throwable {
        server = StemSplitterServer.start(0);
        setting = System.setProperty("spliter.api.url", server.baseUrl());
    }

    @Override
    protected void after() {
        if (setting == null) System.clearProperty("spliter.api.url");
        else System.setProperty("spliter.api.url", setting);
        server.stop();
    }
}
