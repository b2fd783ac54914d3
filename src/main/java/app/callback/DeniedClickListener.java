package app.callback;

import android.content.DialogInterface;
import android.widget.Toast;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;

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
        // The user is told the permission was refused, yet the SDK is still started with the same
        // setup as the settings path.
        Toast.makeText(host, "权限被拒绝", Toast.LENGTH_SHORT).show();

        //重新初始化sdk
        QuickSDK.getInstance().setInitNotifier(GameBaseActivity.initNotifier(host)).setLoginNotifier(GameBaseActivity.loginNotifier(host))
                .setLogoutNotifier(GameBaseActivity.logoutNotifier(host)).setPayNotifier(GameBaseActivity.payNotifier(host))
                .setExitNotifier(GameBaseActivity.exitNotifier(host)).setIsLandScape(host.isLancScape)
                .setSwitchAccountNotifier(GameBaseActivity.switchAccountNotifier(host));
        // Notifiers are registered first so that init results go to this host.
        Sdk.getInstance().init(host, host.getProductCode(), host.getProductKey());
    }
}
