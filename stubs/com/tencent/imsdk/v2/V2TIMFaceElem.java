// Stand-in for the Tencent IM SDK's V2TIMFaceElem.
package com.tencent.imsdk.v2;

public class V2TIMFaceElem {
  public int index;
  public byte[] data;
}
