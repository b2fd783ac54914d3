/*
 * Handles a refused permission from a dialog button: shows a short toast on the host activity,
 * then calls GameBaseActivity.initSdk with that same host.
 */
package app.callback;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * 取消授权
 */
public class DeniedClickListener implements DialogInterface.OnClickListener {
    public final GameBaseActivity host;

    public DeniedClickListener(GameBaseActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(host, "权限被拒绝", Toast.LENGTH_SHORT).show();

        //重新初始化sdk
        GameBaseActivity.initSdk(host);
    }
}
