// Stand-in for the Tencent IM SDK's V2TIMSoundElem.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem {
  public String path;
  public int duration;
}
