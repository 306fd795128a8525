/*
 * Loops the second guide video silently in the fragment's video view. initView turns the raw
 * resource id into an android.resource URI, sets it, and registers a prepared listener that loops
 * with zero volume and a completion listener that restarts. onResume repeats the URI setup and
 * starts playback. showVideoView starts playback if the view is still bound.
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

public class GuideTwoFragment extends BaseFragment{

    /**
     * Set by GuideTwoFragment_ViewBinding; unbind nulls it, hence the check in showVideoView.
     */
    @BindView(R.id.fragment_guide_two_videoView)
    IVideoView videoView;

    private Uri videoUri;

    @Override
    protected void initView(View view) {

        // 引导视频的raw资源
        videoUri = Uri.parse("android.resource://" + UIUtils.getPackageName() + "/" + R.raw.guide_two);
        videoView.setVideoURI(videoUri);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The prepared player loops and plays with both volumes at 0, so the clip repeats
                // in silence.
                mp.setLooping(true);
                mp.setVolume(0, 0);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The URI is set again before start, so playback starts over from the resource.
                videoView.setVideoURI(videoUri);
                videoView.start();
            }
        });

    }

    /**
     * Each time the fragment resumes, the stored URI is set and playback starts. This depends on
     * initView having assigned videoUri.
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

        // Avoids a null dereference after unbind.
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
        return R.layout.fragment_guide_two;
    }
}
