/*
 * Exposes one permission name string constant through the nested permission class.
 */
package com.talnobex.nlsxzdj;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.talnobex.nlsxzdj.openadsdk.permission.TT_PANGOLIN";
    }
}
