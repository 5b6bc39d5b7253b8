/*
 * Resets static state of the program before each test through Robolectric's lifecycle plugin hook,
 * which runs while the application state is set up. Robolectric can reuse loaded classes across
 * tests, so without these resets the flags, singletons and open databases left by one test would
 * carry into the next.
 */
package com.renvenix.padII;

import com.renvenix.im.db.DBDaoManager;
import com.renvenix.im.db.GoloDBManager;
import com.renvenix.im.manager.ChatManager;
import com.renvenix.physics.serialport.SerialPortManager;
import com.renvenix.remotediag.RemoteDiagMessageHandler;
import com.renvenix.x431pro.activity.MainActivity;
import com.renvenix.x431pro.common.Constants;
import com.renvenix.x431pro.common.RemoteDiagObserve;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import message.task.SharePreferenceMsgUtils;

/**
 * Each test starts the program as a new process would: the program's statics as a start finds
 * them (no remote or running diagnosis, no factory mode, no remote session or its handler bound
 * to an earlier screen, no data stream selection, no serial link or user database bound to an
 * earlier application). Robolectric runs it before each test (META-INF/services).
 */
public class FreshStart implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        MainActivity.setRemoteFlag(false);
        MainActivity.setDiagFlag(false);
        Constants.FactoryPattern = false;
        RemoteDiagObserve.updateStatue(0);
        RemoteDiagMessageHandler.instance = null;
        Constants.LAST_DATA_STREAM_LIST = null;
        // Nulling the shared serial manager means the first getInstance in a test builds a new
        // link, which SerialPortManagerTest relies on.
        SerialPortManager.mSerialManager = null;
        // no user's chats or golo tables open (as a log out leaves them)
        GoloDBManager.instance = null;
        ChatManager.release();
        DBDaoManager.release();
        SharePreferenceMsgUtils.release();
    }
}
