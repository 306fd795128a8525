/*
 * Plays a bundled raw video as a silent, repeating clip inside the fragment's video view. initView
 * builds an android.resource URI from the package name and the raw resource id, hands it to the
 * view, and installs prepared and completion listeners. onResume sets that URI again and starts
 * playback. showVideoView lets a caller restart playback whenever the view is still bound.
 */
package com.example.zqyears_java.view.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;

import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseFragment;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.utils.UIUtils;

public class GuideFourFragment extends BaseFragment{

    /**
     * Assigned by GuideFourFragment_ViewBinding and set back to null by its unbind, which is why
     * showVideoView checks it before use.
     */
    @BindView(R.id.fragment_guide_four_videoView)
    IVideoView videoView;

    private Uri videoUri;

    @Override
    protected void initView(View view) {

        // 引导视频的raw资源
        videoUri = Uri.parse("android.resource://" + UIUtils.getPackageName() + "/" + R.raw.guide_four);
        // Loading the URI here lets the prepared listener below act on the first preparation of
        // the clip.
        videoView.setVideoURI(videoUri);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping together with zero volume on both channels keeps the clip repeating
                // without sound.
                mp.setLooping(true);
                mp.setVolume(0, 0);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Setting the URI again before start makes playback begin from the source rather
                // than resume a finished player.
                videoView.setVideoURI(videoUri);
                videoView.start();
            }
        });

    }

    /**
     * Each resume sets the stored URI again and starts playback. This relies on videoUri having been
     * assigned in initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        videoView.setVideoURI(videoUri);
        videoView.start();
    }

    @Override
    protected void initData() {

    }

    public void showVideoView() {
        // Skips the call once unbind has cleared the field.
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public void showErrMsg(String msg) {

    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_guide_four;
    }
}
