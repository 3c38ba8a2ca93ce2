/*
 * Both callbacks are empty, so one object can be passed wherever a Runnable or an ActionCallback
 * is required.
 */
package com.galvator.libs;

/**
 * Completion callback that asks for nothing more once the work is done: 27 the notification store
 * commit, 28 a tip's removal from the cloud, 29 a tip's publication.
 */
public final class NoOpCallback implements Runnable, actions.ActionCallback {
    public final int kind;

    public NoOpCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }

    @Override
    public final void onDone() {
    }
}
