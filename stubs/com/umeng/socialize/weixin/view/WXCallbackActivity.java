// Stand-in for UMeng share's WeChat callback screen (no registry serves the SDK). No WeChat app
// answers here, so there is no reply to hand on: the screen closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
