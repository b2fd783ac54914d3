/*
 * Handles a dialog button by opening the system app-details settings screen for the host's own
 * package, so permissions can be granted there, then reinitialises the SDK.
 */
package app.callback;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 跳转到应用信息内授权
 */
public class SettingsClickListener implements DialogInterface.OnClickListener {
    public final GameBaseActivity host;

    public SettingsClickListener(GameBaseActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI scheme with the host's package name selects which app's details page
        // opens.
        Uri uri = Uri.fromParts("package", host.getPackageName(), null);
        intent.setData(uri);
        host.startActivityForResult(intent, 999);

        // 重新初始化sdk
        // The SDK is initialised again at once, without waiting for the settings result.
        GameBaseActivity.initSdk(host);
    }
}
