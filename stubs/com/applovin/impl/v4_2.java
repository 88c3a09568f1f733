// Stand-in for an internal AppLovin SDK class (minified name); never created, the stand-in SDK loads no ad.
package com.applovin.impl;

public class v4_2 {
}
