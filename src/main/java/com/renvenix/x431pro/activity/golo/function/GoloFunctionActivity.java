package com.renvenix.x431pro.activity.golo.function;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.renvenix.padII.R;

import message.model.MessageObj;

/**
 * The golo functions that open in their own screen. ACTION_VIDEO_PLAY plays the video of a chat
 * message (extra "BUNDLE" holds "MEDIA", a MessageObj): its local file, or else its address.
 */
public class GoloFunctionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("ACTION_VIDEO_PLAY".equals(getIntent().getAction())) {
            setContentView(R.layout.aamsg_im_message_video);
            MessageObj media = getIntent().getBundleExtra("BUNDLE").getParcelable("MEDIA");
            VideoView video = (VideoView) findViewById(R.id.im_message_video);
            video.setMediaController(new MediaController(this));
            if (!TextUtils.isEmpty(media.getFilePath())) {
                video.setVideoPath(media.getFilePath());
            } else {
                video.setVideoURI(Uri.parse(media.getUri()));
            }
            video.start();
        }
    }
}
