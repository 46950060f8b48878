/*
 * One process-wide cached thread pool that runs background tasks.
 */
package com.example.nzkjcdz.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求等耗时任务的线程池
 */
public class ThreadPoolUtils {

    /**
     * Starts new threads as needed, with no upper limit, and reuses idle ones.
     */
    private static final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
