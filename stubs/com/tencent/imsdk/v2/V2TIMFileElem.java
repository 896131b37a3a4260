// Stand-in for the Tencent IM SDK's V2TIMFileElem.
package com.tencent.imsdk.v2;

public class V2TIMFileElem {
  public String path;
  public String fileName;
}
