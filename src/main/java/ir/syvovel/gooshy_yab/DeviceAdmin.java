package ir.syvovel.gooshy_yab;

import android.app.admin.DeviceAdminReceiver;

/**
 * device admin rights let the lock and wipe commands work
 */
public class DeviceAdmin extends DeviceAdminReceiver {
}
