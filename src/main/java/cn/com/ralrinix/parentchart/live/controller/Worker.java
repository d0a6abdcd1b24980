package cn.com.ralrinix.parentchart.live.controller;

import android.app.Activity;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * One background thread that runs the tasks added to it in order: a task's work() runs on that
 * thread, then its run() on the activity's UI thread. Between start() and stop().
 */
public class Worker implements Runnable {

    public static abstract class Task implements Runnable {
        /** Runs on the worker thread. */
        public void work() {
        }

        /** Runs on the UI thread after work(). */
        @Override
        public void run() {
        }
    }

    private final Activity activity;
    private final LinkedBlockingQueue<Task> queue = new LinkedBlockingQueue<>();
    private volatile boolean alive;
    private Thread thread;

    public Worker(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        if (!alive) {
            alive = true;
            thread = new Thread(this, "pdf-worker");
            thread.start();
        }
    }

    public void stop() {
        alive = false;
        if (thread != null) {
            thread.interrupt();
        }
    }

    public void add(Task task) {
        queue.add(task);
    }

    @Override
    public void run() {
        while (alive) {
            Task task;
            try {
                task = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                task.work();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (alive) {
                activity.runOnUiThread(task);
            }
        }
    }
}
