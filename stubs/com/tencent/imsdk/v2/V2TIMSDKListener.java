// Stand-in for the Tencent IM SDK's V2TIMSDKListener: the in-memory service never disconnects.
package com.tencent.imsdk.v2;

/**
 * Declares no callbacks, unlike the SDK listener's connection and profile methods.
 */
public abstract class V2TIMSDKListener {
}
