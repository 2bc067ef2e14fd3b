package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (account login, real-name check, exit dialog):  what login and logout report to. */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String name, String openId, String authToken);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
