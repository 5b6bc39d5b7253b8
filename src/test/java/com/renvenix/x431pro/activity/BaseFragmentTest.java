/*
 * Checks the request loop that BaseFragment gives its pages, using RequestPage added to
 * MainActivity's fragment container. request(code) runs doInBackground on a thread other than the
 * main one and passes the result or the failure to onSuccess or onFailure on the main thread. Each
 * callback appends a line to calls, which the test waits on. The expected states are -300 for a
 * session HttpException and -999 for any other exception. An offline request reports -400 at once,
 * without calling doInBackground.
 */
package com.renvenix.x431pro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.padII.Await;
import com.renvenix.padII.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The base screens' request loop, as a page on the main screen uses it. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** A page whose requests 1..4 answer, throw an HttpException, throw anything else. */
    public static class RequestPage extends BaseFragment {
        /**
         * Callback log in order of arrival. await waits on its size, so each request must add
         * exactly one entry.
         */
        final List<String> calls = new ArrayList<String>();
        /**
         * Set by doInBackground to the thread it runs on. The test clears it to show that the
         * offline request never reaches doInBackground.
         */
        Thread worker;

        @Override
        public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(getActivity());
        }

        @Override
        public Object doInBackground(int requestCode) throws HttpException {
            worker = Thread.currentThread();
            // Request 2 throws the session HttpException and request 3 throws a plain runtime
            // exception; every other code succeeds with "answer" plus the code.
            if (requestCode == 2) {
                throw new HttpException(HttpException.STATE_SESSION_INVALID, "session");
            } else if (requestCode == 3) {
                throw new IllegalStateException("broken");
            }
            return "answer" + requestCode;
        }

        @Override
        public void onSuccess(int requestCode, Object result) {
            // The " ui" suffix records that onSuccess ran on the main looper; request 1 must give
            // "1 ok answer1 ui".
            calls.add(requestCode + " ok " + result + (Looper.myLooper() == Looper.getMainLooper() ? " ui" : ""));
        }

        @Override
        public void onFailure(int requestCode, int state, Object result) {
            // super.onFailure is still called, so the base class shows its error toast, which the
            // test checks for requests 3 and 4.
            super.onFailure(requestCode, state, result);
            calls.add(requestCode + " failed " + state);
        }
    }

    private static void await(RequestPage page, int count) throws Exception {
        Await.until(() -> page.calls.size() >= count);
    }

    @Test
    public void requestsHandResultsAndFailuresToThePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.addFragment(RequestPage.class.getName());
        // Fragment transactions commit later, so the main looper is idled before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RequestPage page = (RequestPage) main.getFragmentManager().findFragmentById(R.id.layout_fragment_contanier);
        // While attaching, the page must have bound mainActivity to the hosting MainActivity.
        assertSame(main, page.mainActivity);

        page.setTitle("Page title");
        assertEquals("Page title", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());

        page.request(1);
        await(page, 1);
        assertEquals("1 ok answer1 ui", page.calls.get(0));
        // The recorded worker must not be the main thread, so the background step ran on another
        // thread.
        assertTrue(page.worker != Looper.getMainLooper().getThread());

        page.request(2);
        await(page, 2);
        // The HttpException's state reaches onFailure: -300 is expected for STATE_SESSION_INVALID.
        assertEquals("2 failed -300", page.calls.get(1));

        page.request(3, false);
        await(page, 3);
        // An exception that is not an HttpException must become state -999 and the
        // common_network_error toast.
        assertEquals("3 failed -999", page.calls.get(2));
        assertEquals(main.getString(R.string.common_network_error), ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity check that precedes a request fails.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        page.worker = null;
        page.request(4, true);
        // No await is needed: the failure is logged during request(4, true) itself, and worker is
        // still null because no background work ran.
        assertEquals("4 failed -400", page.calls.get(3));
        assertNull(page.worker);
        assertEquals(main.getString(R.string.common_network_unavailable), ShadowToast.getTextOfLatestToast());
    }
}
