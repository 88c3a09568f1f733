/*
 * Function adapter that passes its String and Map arguments to l_2.b with BreadcrumbType.STATE and
 * returns null.
 */
package com.bugsnag.android;

import java.util.Map;

public final class m_2 implements nc.p_2 {
    public final l_2 a;

    public m_2(l_2 a) {
        this.a = a;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Map data = (Map) o2;
        a.b(BreadcrumbType.STATE, (String) o1, data);
        return null;
    }
}
