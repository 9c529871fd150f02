/*
 * Makes a Binder that is its own IInterface and routes incoming calls. The constructor registers
 * the object under a descriptor, and onTransact checks that descriptor before passing each app
 * call to handleTransaction.
 */
package app.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String str) {
        attachInterface(this, str);
    }

    public boolean handleTransaction(Parcel parcel, int code) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws
            RemoteException {
        // 16777215 is 0xFFFFFF, the last app-call code. Codes above it go to Binder's own handling
        // first, and only those it leaves unhandled fall through to handleTransaction.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Parcel.enforceInterface throws SecurityException unless the caller wrote the
            // matching descriptor token first.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(data, code);
    }
}
