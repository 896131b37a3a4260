// Stand-in for the Weex host's WXSDKEngine: only the module base class that TXTencentIM extends.
package com.taobao.weex;

public class WXSDKEngine {
  public abstract static class DestroyableModule {
    public WXSDKInstance mWXSDKInstance;

    public abstract void destroy();
  }
}
