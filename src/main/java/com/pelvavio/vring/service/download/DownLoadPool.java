package com.pelvavio.vring.service.download;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownLoadPool extends ThreadPoolExecutor{

    public DownLoadPool(int poolSize) {
        // There are three core threads. A fourth thread starts only when 3 tasks are already
        // queued. With 4 threads busy and 3 queued, further submits are rejected.
        this(poolSize, 4, 3, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(3));
    }

    public DownLoadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    public void removeTag(String tag){
        removeTag(tag);
    }
}
