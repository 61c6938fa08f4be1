// Stand-in for the Agora RTC SDK (io.agora.rtc, not served). No media flows: the engines of this
// process meet in channels by name, and each engine's handler gets the events the SDK would send,
// on the main thread: its own join, broadcasters joining (present ones on join, later ones when
// they take the broadcaster role) and broadcasters leaving.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private int profile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private static int nextUid = 1000;
    /** What the app last set (calls): its local audio and video muted, speakerphone on, camera switches. */
    public boolean localAudioMuted, localVideoMuted, speakerphoneEnabled;
    public int cameraSwitches;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    /** The SDK's engine is one per process; here each engine ends with leaveChannel. */
    public static synchronized void destroy() {
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        this.profile = profile;
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int switchCamera() {
        cameraSwitches++;
        return 0;
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, final int optionalUid) {
        synchronized (RtcEngine.class) {
            channel = channelName;
            // uid 0: the SDK assigns one. In the communication profile (the default) everyone broadcasts.
            final int ownUid = optionalUid != 0 ? optionalUid : nextUid++;
            uid = ownUid;
            if (profile == Constants.CHANNEL_PROFILE_COMMUNICATION) {
                role = Constants.CLIENT_ROLE_BROADCASTER;
                List<RtcEngine> present = channels.get(channelName);
                if (present != null) for (RtcEngine other : present) other.post(true, ownUid);
            }
            List<RtcEngine> members = channels.get(channelName);
            if (members == null) channels.put(channelName, members = new ArrayList<>());
            members.add(this);
            main.post(() -> handler.onJoinChannelSuccess(channelName, ownUid, 0));
            for (RtcEngine other : members)
                if (other != this && other.role == Constants.CLIENT_ROLE_BROADCASTER) {
                    final int otherUid = other.uid;
                    main.post(() -> handler.onUserJoined(otherUid, 0));
                }
        }
        return 0;
    }

    public int setClientRole(int newRole) {
        synchronized (RtcEngine.class) {
            int old = role;
            role = newRole;
            if (channel != null && old != newRole) {
                for (RtcEngine other : others())
                    if (newRole == Constants.CLIENT_ROLE_BROADCASTER) other.post(true, uid);
                    else other.post(false, uid);
            }
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channel == null) return 0;
            if (role == Constants.CLIENT_ROLE_BROADCASTER)
                for (RtcEngine other : others()) other.post(false, uid);
            channels.get(channel).remove(this);
            channel = null;
        }
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphoneEnabled = enabled;
        return 0;
    }

    private List<RtcEngine> others() {
        List<RtcEngine> others = new ArrayList<>(channels.get(channel));
        others.remove(this);
        return others;
    }

    private void post(final boolean joined, final int otherUid) {
        main.post(() -> {
            if (joined) handler.onUserJoined(otherUid, 0);
            else handler.onUserOffline(otherUid, 0);
        });
    }
}
