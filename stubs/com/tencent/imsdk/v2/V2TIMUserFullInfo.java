// Stand-in for the Tencent IM SDK's V2TIMUserFullInfo: a profile (the stored one keeps the user's friend lists); setSelfInfo changes only the fields that are not null.
package com.tencent.imsdk.v2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class V2TIMUserFullInfo {
  public String userID;
  public String nickName;
  public String faceUrl;
  public String selfSignature;
  public Integer gender;
  public Integer allowType;
  /**
   * These friend sets are not part of the SDK profile class.
   */
  final Set<String> friends = new LinkedHashSet<>();
  final Set<String> blackList = new LinkedHashSet<>();
  final Map<String, Set<String>> friendGroups = new LinkedHashMap<>();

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
