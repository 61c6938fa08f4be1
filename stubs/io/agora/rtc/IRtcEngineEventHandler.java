// Stand-in for the Agora RTC SDK (io.agora.rtc, not served): the engine's event callbacks.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onConnectionLost() {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }
}
