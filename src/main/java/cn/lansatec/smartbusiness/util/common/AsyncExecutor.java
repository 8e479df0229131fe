/*
 * Runs Runnables on one shared thread pool sized from the processor count: with 4 processors there
 * are 5 core threads and a maximum of 9, and extra threads end after 1 idle second. The queue has
 * no capacity limit, so tasks that arrive while the core threads are busy wait there.
 */
package cn.lansatec.smartbusiness.util.common;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncExecutor {
    private static final int cpuCount =  Runtime.getRuntime().availableProcessors();
    private static final int corePoolSize   =  cpuCount+1;
    private static final int maxPoolSize    =  cpuCount * 2 + 1;
    /**
     *默认阻塞队列为  LinkedBlockingQueue
     */
    private static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();

    private static final Executor executor = new ThreadPoolExecutor(corePoolSize,
            maxPoolSize,
            1,
            TimeUnit.SECONDS,
            taskQueue,
            Executors.defaultThreadFactory());
    /**
     * 线程池管理的是 Runnable 对象
     */
    public static final void execute(Runnable command) {
        executor.execute(command);
    }
}
