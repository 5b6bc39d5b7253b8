/*
 * Binder plumbing for one service interface. The service side extends Stub, and a client turns the
 * IBinder it gets on binding into an ILaunchAidlService with Stub.asInterface. Both sides match on
 * DESCRIPTOR, so it must be the same string in every process that uses the interface.
 */
package com.renvenix.rpcutils.aidlService;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The launcher service's interface, written as the AIDL tool would generate it (the Maven build
 * has no aidl step). The interface declares no calls yet: the client only binds to it.
 */
public interface ILaunchAidlService extends IInterface {

    /** The service side; the service returns a Stub from onBind. */
    public static abstract class Stub extends Binder implements ILaunchAidlService {
        private static final String DESCRIPTOR = "com.renvenix.rpcutils.aidlService.ILaunchAidlService";

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface finds it when client
            // and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The interface for a binder: the service itself when it runs in this process, otherwise
         * a proxy that calls it through the binder.
         */
        public static ILaunchAidlService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ILaunchAidlService) {
                return (ILaunchAidlService) iin;
            }
            // A binder from another process has no local interface, so calls must go through the
            // proxy.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ILaunchAidlService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
