/*
 * Callable that builds a File from its stored path, passes it to d0_2.k, and then returns that
 * same path string.
 */
package com.bugsnag.android;

import java.io.File;
import java.util.concurrent.Callable;

public final class f0_2 implements Callable {

    public final d0_2 b;
    public final String a;

    public f0_2(d0_2 b, String a) {
        this.b = b;
        this.a = a;
    }

    @Override
    public final Object call() throws Exception {
        String path = a;
        File f = new File(path);
        b.k(f);
        return path;
    }
}
