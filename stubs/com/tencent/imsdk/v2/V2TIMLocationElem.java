// Stand-in for the Tencent IM SDK's V2TIMLocationElem.
package com.tencent.imsdk.v2;

public class V2TIMLocationElem {
  public String desc;
  public double longitude;
  public double latitude;
}
