/*
 * Exposes a single permission name as a compile-time string constant.
 */
package com.hy.sshzdr.vivo;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.hy.sshzdr.vivo.openadsdk.permission.TT_PANGOLIN";
    }
}
