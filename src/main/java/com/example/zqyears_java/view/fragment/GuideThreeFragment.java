/*
 * Shows the third guide clip from a raw resource, muted and looping, in a bound video view.
 * initView builds the resource URI, sets it, and adds listeners that loop silently on prepare and
 * restart on completion. onResume sets the same URI and starts again. showVideoView starts
 * playback only while the view is bound.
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

public class GuideThreeFragment extends BaseFragment{

    /**
     * Filled by GuideThreeFragment_ViewBinding and cleared to null on unbind.
     */
    @BindView(R.id.fragment_guide_three_videoView)
    IVideoView videoView;

    private Uri videoUri;

    @Override
    protected void initView(View view) {

        // 引导视频的raw资源
        videoUri = Uri.parse("android.resource://" + UIUtils.getPackageName() + "/" + R.raw.guide_three);
        videoView.setVideoURI(videoUri);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Repeats the clip with both channels at zero volume.
                mp.setLooping(true);
                mp.setVolume(0, 0);
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reloads the stored URI before starting, so each restart begins from the source.
                videoView.setVideoURI(videoUri);
                videoView.start();
            }
        });

    }

    /**
     * Every resume reloads the stored URI and starts playback. videoUri must already have been set by
     * initView.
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
        // The null check covers calls made after unbind has cleared the field.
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
        return R.layout.fragment_guide_three;
    }
}
