/* Stand-in for the channel SDK's screen orientation (the SDK is not here). */
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    PORTRAIT
}
