// Stand-in for the Audience Network SDK (an ad service, not served here): a plain view where a
// native ad would show; none is ever served.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class NativeAdLayout extends FrameLayout {
  public NativeAdLayout(Context context) {
    super(context);
  }

  public NativeAdLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
