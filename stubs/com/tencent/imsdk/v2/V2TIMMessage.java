// Stand-in for the Tencent IM SDK's V2TIMMessage: elemType 1 text, 2 custom, 3 image, 4 sound, 5 video, 6 file, 7 location, 8 face.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
  public static final int V2TIM_PRIORITY_DEFAULT = 0;

  public String msgID;
  public long timestamp;
  public String sender;
  public String userID;
  public String groupID;
  public int status;
  public int elemType;
  public V2TIMTextElem textElem;
  public V2TIMCustomElem customElem;
  public V2TIMImageElem imageElem;
  public V2TIMSoundElem soundElem;
  public V2TIMVideoElem videoElem;
  public V2TIMFileElem fileElem;
  public V2TIMLocationElem locationElem;
  public V2TIMFaceElem faceElem;
}
