/*
 * Runnable that, when run, calls the static SDKManager.reinit with the manager given at
 * construction.
 */
package app.sdk.callback;

import com.example.quick_lib.util.SDKManager;

public class ReinitTask implements Runnable
{
    public final SDKManager sdkManager;

    public ReinitTask(SDKManager sdkManager)
    {
        this.sdkManager = sdkManager;
    }

    @Override
    public void run()
    {
        SDKManager.reinit(sdkManager);
    }
}
