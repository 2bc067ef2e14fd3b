package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (account login, real-name check, exit dialog):  its init settings. */
public class VivoConfigInfo {
    boolean passPrivacy;

    public void setPassPrivacy(boolean passPrivacy) {
        this.passPrivacy = passPrivacy;
    }
}
