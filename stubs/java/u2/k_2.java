// Stand-in for com.google.android.gms.cast.MediaLoadRequestData (scrambled name; its constructor is package-private): a wrapper holding the request MediaLoadRequestData.Builder makes.
package u2;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;

import org.json.JSONException;
import org.json.JSONObject;

public final class k_2 {
    public final MediaLoadRequestData wrapped;

    /** MediaLoadRequestData(mediaInfo, queueData, autoplay, currentTime, playbackRate, activeTrackIds, customData, credentials, credentialsType, atvCredentials, atvCredentialsType, requestId); the request id is given by RemoteMediaClient when it sends the request */
    public k_2(MediaInfo mediaInfo, MediaQueueData queueData, Boolean autoplay, long currentTime, double playbackRate,
            long[] activeTrackIds, String customData, String credentials, String credentialsType,
            String atvCredentials, String atvCredentialsType, long requestId) {
        JSONObject customDataJson;
        try {
            customDataJson = customData == null ? null : new JSONObject(customData);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        this.wrapped = new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setQueueData(queueData)
                .setAutoplay(autoplay)
                .setCurrentTime(currentTime)
                .setPlaybackRate(playbackRate)
                .setActiveTrackIds(activeTrackIds)
                .setCustomData(customDataJson)
                .setCredentials(credentials)
                .setCredentialsType(credentialsType)
                .setAtvCredentials(atvCredentials)
                .setAtvCredentialsType(atvCredentialsType)
                .build();
    }
}
