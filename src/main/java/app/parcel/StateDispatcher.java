/*
 * Forwards result codes from BaseDispatcher callbacks to the host's state object, which must be a
 * ChannelOwner.ChannelSink or the cast throws. onComplete always reports SUCCESS and returns true.
 */
package app.parcel;

import p3.ResultCode;

public final class StateDispatcher extends BaseDispatcher {
    public final ChannelOwner host;

    public StateDispatcher(ChannelOwner channelOwner, int code) {
        super(channelOwner, code, null);
        this.host = channelOwner;
    }

    @Override
    public void dispatch(ResultCode resultCode) {
        this.host.getClass();
        ((ChannelOwner.ChannelSink) this.host.state).onResult(resultCode);
        System.currentTimeMillis();
    }

    @Override
    public boolean onComplete() {
        ((ChannelOwner.ChannelSink) host.state).onResult(ResultCode.SUCCESS);
        return true;
    }
}
