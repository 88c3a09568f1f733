// Stand-in for an internal AppLovin SDK class (minified name); gives nothing, the stand-in SDK loads no ad.
package com.applovin.impl;

public class q2_2 {
    public static Object w(v4_2 value) {
        return null;
    }
}
