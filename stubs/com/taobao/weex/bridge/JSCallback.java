// Stand-in for Weex's JSCallback: the host hands one in with each call and gets the results through it.
package com.taobao.weex.bridge;

public interface JSCallback {
  void invoke(Object data);

  void invokeAndKeepAlive(Object data);
}
