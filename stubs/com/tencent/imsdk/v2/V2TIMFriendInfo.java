// Stand-in for the Tencent IM SDK's V2TIMFriendInfo.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
  public String userID;
  public V2TIMUserFullInfo userProfile;
}
