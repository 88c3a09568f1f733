/*
 * Declares one no-argument boolean query for implementers to answer.
 */
package com.bugsnag.android;

public interface F0_2 {

    boolean a();
}
