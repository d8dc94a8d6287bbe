/*
 * Turns its thread into a looper thread: it prepares a Looper and blocks in loop(), which nothing
 * here ever quits.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

class EmptyLooperTask implements Runnable {
    final Qihoo360Sdk sdk;

    EmptyLooperTask(Qihoo360Sdk qihoo360Sdk) {
        this.sdk = qihoo360Sdk;
    }

    public void run() {
        Looper.prepare();
        Looper.loop();
    }
}
