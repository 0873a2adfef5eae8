/*
 * Builds two kinds of popup. One is a RoundCornerDialog whose window gets the given gravity, an
 * optional animation and a size. The other is a PopupWindow as wide as the screen that dims its
 * activity to 0.6 alpha and gives it back full alpha when dismissed.
 */
package com.test.cheng.practice.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.test.cheng.practice.R;
import com.test.cheng.practice.widget.RoundCornerDialog;

public class DialogUtils {

	public static RoundCornerDialog getRoundDialog(Context context,
												   View dialogView, int height, int width, int gravity,
												   int style) {
		RoundCornerDialog round = new RoundCornerDialog(context, dialogView);
		Window dialogWindow = round.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// 设置窗口出现的位置
		dialogWindow.setGravity(gravity);
		// 弹出窗口的动画效果
		if (style != -1){
			// A style of -1 keeps the window's default animation.
			dialogWindow.setWindowAnimations(style);
		}
		// 设置窗口的宽高
		lp.width = width; // 宽度
		// 若为-1，会自适应大小
		if (height != -1){
			lp.height = height; // 高度
		}
		// Changes to lp have no effect until they are set back on the window.
		round.getWindow().setAttributes(lp);

		return round;
	}

	public static PopupWindow getBgPopupWindow(View popView,
                                                        final Activity activity, int high) {
		final PopupWindow popWindow = new PopupWindow(popView, DeviceUtils.getSreenWidth(activity), high, true
				);
		popWindow.setAnimationStyle(R.style.AnimBottom);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);
		// A fully transparent background is set so that touches outside can close the popup.
		popWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
		WindowManager.LayoutParams lp = activity.getWindow()
				.getAttributes();
		// The dimming happens here when the popup is built, not when it is shown, and only the
		// dismiss listener below undoes it.
		lp.alpha = 0.6f;
		activity.getWindow().setAttributes(lp);
		popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = activity.getWindow()
						.getAttributes();
				lp.alpha = 1f;
				activity.getWindow().setAttributes(lp);
			}
		});

		return popWindow;
	}
}
