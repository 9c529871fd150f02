/*
 * Adds this app's view model, preference and repository modules to the Koin instance that the base
 * application starts. The base onCreate must run first; if Koin is not started by then, getOrNull
 * returns null and startup fails with IllegalStateException.
 */
package com.almefen.spliter.ai.ui;

import base.BaseApplication;

import di.PreferenceModules;
import di.RepositoryModules;
import di.ViewModelModules;

import java.util.ArrayList;

import kotlin.Unit;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.module.Module;

import java.util.Arrays;

public final class MusicApplication extends BaseApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Adds this app's modules to the already started Koin application.
        Module[] modules = {ViewModelModules.module, PreferenceModules.module, RepositoryModules.module};
        ArrayList list = new ArrayList<>(Arrays.asList(modules));
        synchronized (GlobalContext.INSTANCE) {
            Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
            if (koinApplication == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            // With overriding allowed, a type defined in two modules resolves to the later one in
            // the list; for example, RepositoryModules wins over PreferenceModules. Eager
            // instances are not created here.
            koinApplication.loadModules(list, true, false);
            Unit unit = Unit.INSTANCE;
        }
    }
}
