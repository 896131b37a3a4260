// Stand-in for the Tencent IM SDK's V2TIMSDKConfig: no log is written here.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
  /**
   * Ignores the level, unlike the real SDK, which applies it.
   */
  public void setLogLevel(int level) {
  }
}
