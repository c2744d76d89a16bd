/*
 * Runs app-wide setup once the process starts. It initializes AppInitializer with the application
 * context, then launches a StartupTask with the package name on the default coroutine context,
 * swallowing any exception so startup carries on.
 */
package com.obbetor.fullbatteryalarm.ui;

import android.app.Application;

import coroutines.CoroutineContexts;

import factories.AppInitializer;

import startup.StartupTask;

import support.Helpers;
import kotlin.jvm.internal.Intrinsics;

public final class MyApplication extends Application {
    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        try {
            AppInitializer.initialize(getApplicationContext());
            String packageName = getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
            Helpers.startTask(CoroutineContexts.DEFAULT, new StartupTask(this, packageName, null));
        } catch (Exception unused) {
        }
    }
}
