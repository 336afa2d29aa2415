/*
 * Adapts a CallResult so that success, error and end notices from any thread are posted to the
 * main looper, with a different task class carrying each reply depending on kind.
 */
package app.sqlite;

import android.os.Handler;
import android.os.Looper;

import callbacks.CallbackTask;

import channel.MethodResultHandler;

import dispatch.ErrorTask;
import dispatch.ValueTask;

import handlers.HandlerTask;

import plugins.camerax.CallResult;

import posting.PostTask;

public final class ResultWrapper implements MethodResultHandler {
    public final int kind;
    public final Handler handler;
    public final CallResult result;

    /**
     * Every kind builds the handler on the main looper; kind only changes which task type later
     * carries each reply.
     */
    public ResultWrapper(CallResult result, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.handler = new Handler(Looper.getMainLooper());
                this.result = result;
                return;
            case 2:
                this.result = result;
                this.handler = new Handler(Looper.getMainLooper());
                return;
            default:
                this.handler = new Handler(Looper.getMainLooper());
                this.result = result;
                return;
        }
    }

    @Override
    public final void error(Object details, String code, String message) {
        switch (this.kind) {
            case 0:
                this.handler.post(new SqliteTask(this, code, message, details));
                return;
            case 1:
                this.handler.post(new ErrorTask(this, code, message, details, 1));
                return;
            default:
                this.handler.post(new SqliteTask(this, code, message, details, (byte) 0));
                return;
        }
    }

    /**
     * Kind 1 posts a CallbackTask holding the wrapped result; other kinds post a HandlerTask
     * holding this wrapper.
     */
    public void notifyEnd() {
        switch (this.kind) {
            case 1:
                this.handler.post(new CallbackTask(9, this.result));
                return;
            default:
                this.handler.post(new HandlerTask(7, this));
                return;
        }
    }

    @Override
    public final void success(Object value) {
        switch (this.kind) {
            case 0:
                this.handler.post(new PostTask(this, value, 1, false));
                return;
            case 1:
                this.handler.post(new ValueTask(this, 17, value));
                return;
            default:
                this.handler.post(new PostTask(this, value, 6, false));
                return;
        }
    }
}
