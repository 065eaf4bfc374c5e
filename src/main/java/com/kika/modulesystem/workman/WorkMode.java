package com.kika.modulesystem.workman;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Where a step of a work chain runs: on a background thread or on the main thread.
 */
public final class WorkMode {
    /**
     * One shared IO thread, so the IO steps of all chains run one at a time.
     */
    private static final WorkMode IO = new WorkMode(Executors.newSingleThreadExecutor());
    /**
     * Posts to the main looper, so a step never runs inline, even from the main thread.
     */
    private static final WorkMode UI = new WorkMode(new Handler(Looper.getMainLooper())::post);

    final Executor executor;

    private WorkMode(Executor executor) {
        this.executor = executor;
    }

    public static WorkMode IO() {
        return IO;
    }

    public static WorkMode UI() {
        return UI;
    }
}
