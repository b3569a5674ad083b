/*
 * Shares one pool of three threads for image downloads. The queue is unbounded, so extra tasks
 * wait rather than adding threads, and clearThreadQueue drops only waiting tasks, not running
 * ones.
 */
package com.jaltanex.vipstore.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 图片下载线程池
 */
public class ThreadPoolUtil {

	private static ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3,
			30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

	public static ThreadPoolExecutor getExecutor() {
		return executor;
	}

	/**
	 * 清除尚未执行的下载任务
	 */
	public static void clearThreadQueue() {
		executor.getQueue().clear();
	}
}
