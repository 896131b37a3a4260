// Stand-in for the Weex host's page instance: it only carries the Android context the page runs in.
package com.taobao.weex;

import android.content.Context;

public class WXSDKInstance {
  private final Context mContext;

  public WXSDKInstance(Context context) {
    mContext = context;
  }

  public Context getContext() {
    return mContext;
  }
}
