// Stand-in for the Tencent IM SDK's V2TIMVideoElem.
package com.tencent.imsdk.v2;

public class V2TIMVideoElem {
  public String videoPath;
  public String snapshotPath;
  public int duration;
}
