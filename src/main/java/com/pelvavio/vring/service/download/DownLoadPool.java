package com.pelvavio.vring.service.download;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownLoadPool extends ThreadPoolExecutor{

    /** Futures submitted with a String result, by that result (the task's URL). */
    private final ConcurrentHashMap<String, Future<?>> tags = new ConcurrentHashMap<>();

    public DownLoadPool(int poolSize) {
        // poolSize threads; tasks wait in an unbounded queue while all are busy (for instance with
        // cancelled workers still blocked in reads), so no submit is rejected and no extra thread
        // is ever started.
        this(poolSize, poolSize, 3, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public DownLoadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        Future<T> future = super.submit(task, result);
        if (result instanceof String) tags.put((String) result, future);
        return future;
    }

    /** Forgets the task submitted under tag and drops it from the queue if it has not started. */
    public void removeTag(String tag){
        Future<?> future = tags.remove(tag);
        if (future instanceof Runnable) remove((Runnable) future);
    }
}
