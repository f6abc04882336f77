/*
 * Exposes one static set, built by K_2.w from two bb.c_2 values named after Kotlin internal
 * annotations.
 */
package db;

import da.K_2;

import java.util.Set;

public final class i_2 {

    public static final Set<bb.c_2> a = K_2.w(new bb.c_2[]{
            new bb.c_2("kotlin.internal.NoInfer"),
            new bb.c_2("kotlin.internal.Exact")
    });
}
