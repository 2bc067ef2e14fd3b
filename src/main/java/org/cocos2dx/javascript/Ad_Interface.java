/*
 * Lets AppActivity drive every ad through the same calls, picking the implementation by type
 * number and forwarding each call.
 */
package org.cocos2dx.javascript;

/**
 * What each of the five ads offers AppActivity, whose static calls the game's JS makes.
 */
public interface Ad_Interface {
    void init_ad(AppActivity activity);

    void show_ad(AppActivity activity);

    void close_ad(AppActivity activity);

    void set_fail_event(Runnable event);

    void set_close_event(Runnable event);

    int get_state();

    String get_ad_id();
}
