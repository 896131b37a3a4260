// Stand-in for the Tencent IM SDK's V2TIMImageElem.
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
  public String path;
}
