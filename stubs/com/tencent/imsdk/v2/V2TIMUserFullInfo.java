// Stand-in for the Tencent IM SDK's V2TIMUserFullInfo: a profile; setSelfInfo changes only the fields that are not null.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
  public String userID;
  public String nickName;
  public String faceUrl;
  public String selfSignature;
  public Integer gender;
  public Integer allowType;

  public void setNickname(String nickName) {
    this.nickName = nickName;
  }

  public void setFaceUrl(String faceUrl) {
    this.faceUrl = faceUrl;
  }

  public void setSelfSignature(String selfSignature) {
    this.selfSignature = selfSignature;
  }

  public void setGender(int gender) {
    this.gender = gender;
  }

  public void setAllowType(int allowType) {
    this.allowType = allowType;
  }
}
