/*
 * Dialog button listener that, on any click and whichever button was pressed, asks the SDK
 * singleton to exit using the manager's activity.
 */
package app.sdk.callback;

import android.content.DialogInterface;

import com.example.quick_lib.util.SDKManager;
import com.quicksdk.Sdk;

public class ExitClickListener implements DialogInterface.OnClickListener
{
    public final SDKManager sdkManager;

    public ExitClickListener(SDKManager sdkManager)
    {
        this.sdkManager = sdkManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Sdk.getInstance().exit(sdkManager.activity);
    }
}
