/*
 * Gets true from RewardAdListener.L() when the manager's rewarded flag was set, else false.
 */
package app.ads;

public interface ConfirmCallback {
    void onCompleted(boolean rewarded);
}
