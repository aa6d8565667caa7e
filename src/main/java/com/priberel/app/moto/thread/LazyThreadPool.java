/*
 * Runs tasks on a ThreadPoolExecutor that is built on the first execute call and rebuilt whenever
 * the previous one has been shut down or is terminating.
 */
package com.priberel.app.moto.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 懒加载的线程池
 */
public class LazyThreadPool {
	/**
	 * volatile so the unlocked check in ensureExecutor sees a fully built executor.
	 */
	volatile ThreadPoolExecutor executor;
	private int maxPoolSize;
	private int corePoolSize;
	private long keepAliveTime;

	public LazyThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {
		this.maxPoolSize = maxPoolSize;
		this.corePoolSize = corePoolSize;
		this.keepAliveTime = keepAliveTime;
	}
	/**
	 * 确保Executor非空
	 */
	private void ensureExecutor() {
		if (executor == null || executor.isShutdown() || executor.isTerminating()) {
			// keepAliveTime is read as milliseconds.
			TimeUnit unit = TimeUnit.MILLISECONDS;
			// With this unbounded queue the pool never grows past corePoolSize, and DiscardPolicy
			// silently drops any task the executor rejects.
			LinkedBlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<Runnable>();
			ThreadFactory threadFactory = Executors.defaultThreadFactory();
			ThreadPoolExecutor.DiscardPolicy rejectedExecutionHandler = new ThreadPoolExecutor.DiscardPolicy();
			synchronized (LazyThreadPool.class) {
				// Checked again under the lock so two threads racing past the first check create
				// only one executor.
				if (executor == null || executor.isShutdown() || executor.isTerminating()) {
					executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit,
							blockingQueue, threadFactory, rejectedExecutionHandler);
				}
			}
		}
	}
	/**
	 * 通知线程池有新的Runnable进场
	 */
	public void execute(Runnable runnable) {
		ensureExecutor();
		executor.execute(runnable);
	}
}
