/*
 * Receives callbacks from the WeChat SDK. Each incoming intent, at creation and on re-delivery, is
 * handed to SharedManager.handleIntent with this activity as the event handler. A request is
 * reported as a toast naming its command type. A response is reported as a toast from a string
 * resource chosen by error code, after which the activity finishes.
 */
package com.alnevio.counselor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.alnevio.counselor.R;
import com.alnevio.counselor.service.SharedManager;

/**
 * 微信回调
 * 
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedManager.getInstance().handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return this one rather than the
		// one that started the activity.
		setIntent(intent);
		SharedManager.getInstance().handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		String result = "";
		switch (req.getType()) {
		case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
			result = "获取微信信息";
			break;
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			result = "第三方平台显示消息";
			break;
		case ConstantsAPI.COMMAND_LAUNCH_BY_WX:
			result = "拉起第三方应用";
			break;
		case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
			result = "分享消息到微信";
			break;
		default:
			result = "未知";
			break;
		}

		Toast.makeText(this, result, Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onResp(BaseResp resp) {
		int result = 0;
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		// Any code other than success, cancel or auth-denied falls here.
		default:
			result = R.string.errcode_unknown;
			break;
		}
		Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
		this.finish();
	}
}
