package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (account login, real-name check, exit dialog):  the answer of the exit dialog. */
public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
