/* Stand-in for the channel SDK's event receiver (the SDK is not here): its @Subscribe methods take the SDK's events. */
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
