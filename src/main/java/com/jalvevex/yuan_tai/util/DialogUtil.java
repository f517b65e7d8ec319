/*
 * Static builders for alert dialogs. Two of them share one OK-only message dialog with a fixed
 * title. One offers to open the dialer with a phone number, and one posts an EventBean on the
 * default EventBus when a deletion is confirmed. Each builder shows its dialog at once and keeps
 * no reference, so the context passed in must be able to host a dialog.
 */
package com.jalvevex.yuan_tai.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalvevex.yuan_tai.bean.EventBean;

import de.greenrobot.event.EventBus;

/**
 * 对话框工具
 */
public class DialogUtil {

	/**
	 * 认证待审核
	 */
	public static void showCertificationSuccessDialog(Context context, String reason) {
		showReasonDialog(context, "认证审核中", reason);
	}

	/**
	 * 认证未通过
	 */
	public static void showWithdrawDialog(Context context, String reason) {
		showReasonDialog(context, "认证未通过", reason);
	}

	private static void showReasonDialog(Context context, String title, String reason) {
		// A null listener on the positive button still closes the dialog when it is tapped.
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(reason)
				.setPositiveButton("确定", null)
				.show();
	}

	/**
	 * 拨打客服电话
	 */
	public static void showDialDialog(final Context context, final String phone) {
		new AlertDialog.Builder(context)
				.setTitle("拨打客服电话")
				.setMessage(phone)
				.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_DIAL only fills the number into the dialer; the user still places
						// the call.
						context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	/**
	 * 删除确认,确定后发送eventName事件(携带id)
	 */
	public static void showDeleteDialog(Context context, String title, String message, final String eventName, final String id) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The event carries eventName and id exactly as passed in, so the
						// subscriber that handles that name acts on that id.
						EventBus.getDefault().post(new EventBean(eventName, id));
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.show();
	}
}
