/* Stand-in for the channel SDK's request parameters (the SDK is not here). */
package cn.gundam.sdk.shell.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}
