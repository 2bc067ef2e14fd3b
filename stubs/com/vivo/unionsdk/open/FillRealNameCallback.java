package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (account login, real-name check, exit dialog):  the answer to the real-name check. */
public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
