package app.resources.calls.engine;

import app.model2.Call;

import io.agora.rtc.RtcEngine;

/**
 * What the call screens share through the Application: the call signalling, the chat side and the
 * RTC engine of the call on screen.
 */
public class AppComponent {
    public final CallStore callStore = new CallStore();
    public final ChatStore chatStore = new ChatStore();
    public RtcEngine rtcEngine;

    /** The call this device is in (null when none): a device in a call answers others busy. */
    public void setActiveCall(Call call) {
        callStore.activeCall = call;
    }
}
