/*
 * Holds an account's app ID, user ID, name, avatar and signature.
 */
package com.tx.im;

public class LoginInfo {
    public long sdkAppID;
    public String userID;
    public String userName;
    public String userAvatar;
    public String userSig;
}
