package com.almefen.spliter.ai.ui;

import base.BaseApplication;

import di.PreferenceModules;
import di.RepositoryModules;
import di.ViewModelModules;

import java.util.ArrayList;

import lang.Unit;

import w1.g_2;

import x7.d_2;

/**
 * Registers the app's view model, preference and repository modules once, when the process starts.
 */
public final class MusicApplication extends BaseApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Adds this app's modules to the already started Koin application.
        r9.a_2[] modules = {ViewModelModules.module, PreferenceModules.module, RepositoryModules.module};
        ArrayList list = new ArrayList<>(new d_2(modules, true));
        // The lock guards reading the started application. If none has been started, this throws
        // IllegalStateException and no modules are added.
        synchronized (a1.a_2.o0) {
            g_2 koinApplication = a1.a_2.p0;
            if (koinApplication == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            koinApplication.k(list, true);
            Unit unit = Unit.INSTANCE;
        }
    }
}
