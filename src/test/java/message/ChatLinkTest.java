/*
 * Checks that the chat link follows the login state and that its events come to listeners on the
 * main thread. The first test logs out and reads the connection, the login flag and the service
 * creation count. The second test drops the link, reconnects it from a worker thread and waits for
 * two events through EventManager filters. Listeners added to the global EventManager must be
 * removed before the test ends, or they keep receiving events in later tests.
 */
package message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvenix.padII.Await;
import com.renvenix.golo3.message.Event;
import com.renvenix.golo3.message.EventFilter;
import com.renvenix.golo3.message.EventListener;
import com.renvenix.golo3.message.EventManager;
import com.renvenix.golo3.message.MessageEventCodeManager;
import com.renvenix.im.manager.ChatManager;
import com.renvenix.im.task.SendMessageTask;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import message.business.MessageLoginManager;
import message.business.MessageParameters;
import message.model.ChatMessage;
import message.model.ChatRoom;
import message.service.GoloService;
import message.task.SendTask;
import message.xmpp.XConnection;

/** Jobs 1 and 7: the link goes online with the login and offline with the logout; its events. */
@RunWith(RobolectricTestRunner.class)
public class ChatLinkTest extends ChatTestBase {

    @Test
    public void loginConnectsLogoutDisconnects() throws Exception {
        // The test starts already logged in.
        assertTrue(MessageParameters.isLogin);
        new MessageLoginManager().logout(RuntimeEnvironment.getApplication());
        assertFalse(XConnection.getInstance().isConnected());
        assertFalse(MessageParameters.isLogin);
        // Logging out does not start GoloService, since its creation count stays 0.
        assertEquals(0, GoloService.createCount);
    }

    @Test
    public void eventsOfTheLinkArriveOnTheMainThread() throws Exception {
        // Synchronized because events are raised while a worker thread runs the connect and the
        // test thread polls the list.
        final List<Integer> codes = Collections.synchronizedList(new ArrayList<Integer>());
        EventListener listener = new EventListener() {
            @Override
            public void onEvent(Event<?> event) {
                // Checks inside the listener that delivery happens on the main looper even though
                // the connect runs on another thread.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                codes.add(event.getCmdCode());
            }
        };
        // One listener is registered under two filters, one for the connected event and one for
        // the end of offline messages, so both codes land in the same list.
        EventManager.getInstance().addEventListener(new EventFilter(GoloService.EVENT_TYPE,
                MessageEventCodeManager.IM_SERVER_CONNECTD), listener);
        EventManager.getInstance().addEventListener(new EventFilter(GoloService.EVENT_TYPE,
                MessageEventCodeManager.RECEIVE_OFFLINE_MESSAGE_END), listener);
        // Drops the link first so that the connect below raises a new connected event instead of
        // finding the link already up.
        XConnection.getInstance().disConnect();
        new Thread(() -> GoloService.connect()).start();
        // Waits for both events rather than sleeping, since they arrive asynchronously.
        Await.until(() -> codes.size() == 2);
        // Removed before asserting, so a failure below still leaves the global manager clean for
        // later tests.
        EventManager.getInstance().deleteEventListener(listener);
        // The connected event comes first, then the end of offline messages.
        assertEquals(MessageEventCodeManager.IM_SERVER_CONNECTD, (int) codes.get(0));
        assertEquals(MessageEventCodeManager.RECEIVE_OFFLINE_MESSAGE_END, (int) codes.get(1));
    }
}
