// Stand-in for the Tencent IM SDK's V2TIMFriendAddApplication.
package com.tencent.imsdk.v2;

public class V2TIMFriendAddApplication {
  String userID;
  String addWording;

  public V2TIMFriendAddApplication(String userID) {
    this.userID = userID;
  }

  public void setAddWording(String addWording) {
    this.addWording = addWording;
  }
}
