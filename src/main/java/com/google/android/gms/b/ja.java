package com.google.android.gms.b;

/**
 * One mixing pass over a shared iy state; ji, jk and jm implement it.
 */
interface ja {
    void b(byte[] src, byte[] dest);
}
