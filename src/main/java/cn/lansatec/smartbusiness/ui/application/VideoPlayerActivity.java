/*
 * Plays a live camera stream with the ijk player and lists the available channels beside it. On
 * the first resume the list is set up and the presenter is asked for devices using the URLs from
 * the intent's VIDEO_MODEL. showJovisionChannels flattens the reply into rows and auto-plays the
 * first online channel, and tapping a row requests that channel's stream. Each stream URL arrives
 * in showVideoPlayer and is played by startPlay, whose loading spinner stays until the
 * rendering-start info event marks the row as playing. Lifecycle callbacks pause, stop and restart
 * playback, and a screen-off broadcast turns the next return into a full player restart.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.ijkplayer.media.example.media.IjkVideoView;
import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.VideoDeviceAdapter;
import cn.lansatec.smartbusiness.callback.application.VideoPlayerView;
import cn.lansatec.smartbusiness.model.local.ContactCard;
import cn.lansatec.smartbusiness.model.local.ScreenShotTestModel;
import cn.lansatec.smartbusiness.model.local.VideoPlayerModel;
import cn.lansatec.smartbusiness.model.net.request.application.VideoDeviceRequestBean;
import cn.lansatec.smartbusiness.model.net.response.application.NvrChannelsOfJovisionRespBean;
import cn.lansatec.smartbusiness.model.net.response.application.VideoPlayerResponseBean;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.presenter.application.VideoPlayerPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseMvpActivity;
import cn.lansatec.smartbusiness.ui.base.RefreshListHelper;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.BitmapEncoder;
import cn.lansatec.smartbusiness.util.DensityUtils;
import cn.lansatec.smartbusiness.util.ImageUtils;
import cn.lansatec.smartbusiness.util.Logger;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayerActivity extends BaseMvpActivity<VideoPlayerView, VideoPlayerPresenter> implements VideoPlayerView {
    /**
     * Holds the encoded result of the latest screenshot; shared statically and reset to empty on
     * the first resume.
     */
    public static String lastScreenshotPath = "";

    {
        generateId();
    }

    @BindView(R.id.video_view)
    IjkVideoView mVideoView;
    @BindView(R.id.tv_video_show_title)
    TextView mTvVideoShowTitle;
    @BindView(R.id.thumb)
    ImageView mThumb;
    @BindView(R.id.loading)
    ImageView mLoading;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.tv_no_device)
    TextView mTvNoDevice;
    @BindView(R.id.img_play)
    ImageView mImgPlay;
    @BindView(R.id.img_enlarge)
    ImageView mImgEnlarge;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_camera)
    TextView mTvCamera;
    @BindView(R.id.tv_screenshot_test)
    TextView mScreenshotTest;
    private VideoPlayerModel playerModel = new VideoPlayerModel();
    /**
     * Stream URL from the last showVideoPlayer reply; while empty, startPlay and onStart do
     * nothing.
     */
    private String videoUrl = "";
    private BaseQuickAdapter adapter;
    /**
     * Row chosen last, by the user or by auto-selection. playingIndex catches up only once that
     * stream actually renders, so the two differ while a new channel loads.
     */
    private int selectedIndex = 0;
    private int playingIndex = 0;
    /**
     * UI-side play state that drives the play/pause icon; it is set on rendering start and flipped
     * by togglePlayPause, never read back from the player.
     */
    private boolean isPlaying = false;
    private RefreshListHelper<ContactCard> listHelper;
    /**
     * Set by the screen-off broadcast and consumed on the next onResume, so the onStart that runs
     * before it restarts the player instead of just starting it.
     */
    private boolean screenOff = false;
    private ScreenStateReceiver screenReceiver;

    @Override protected boolean hasToolbar() {
        return true;
    }

    /**
     * Builds the device request from the URLs carried in playerModel, so playerModel must already
     * hold the intent extra.
     */
    private void requestDevices() {
        VideoDeviceRequestBean requestBean = new VideoDeviceRequestBean(playerModel.getUrls());
        presenter.getVideoDevices(requestBean);
    }

    /**
     * Returns a random UUID as 32 hex characters, the 4 dashes of its 36-character form removed.
     */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Works only while the player is playing. The current frame is compressed to JPEG and encoded
     * into lastScreenshotPath; an empty result aborts with a toast.
     */
    private void takeScreenshot() {
        if (!mVideoView.isPlaying()) {
            showCenteredToast((getString(R.string.play_error)));
            return;
        }
        lastScreenshotPath = BitmapEncoder.encode(ImageUtils.toByteArray(mVideoView.getShortcut(), Bitmap.CompressFormat.JPEG));

        if (TextUtils.isEmpty(lastScreenshotPath)) {
            showCenteredToast(getString(R.string.no_screent_shot));
            return;
        }

        // When the index is in range the model takes its test name from the channel name, device
        // name from the store id, screenshot path from the store name and result from the channel
        // code; otherwise it goes out empty.
        ScreenShotTestModel model = new ScreenShotTestModel();
        if (selectedIndex >= 0 && selectedIndex < adapter.getData().size()) {
            ContactCard item = (ContactCard) adapter.getData().get(selectedIndex);
            model.setTestName(item.getEmail());
            model.setDeviceName(item.getAvatar());
            model.setScreenshotPath(item.getNote());
            model.setResult(item.getMobile());
        }
        Intent intent = new Intent(this, ScreenshotTestActivity.class);
        intent.putExtra("VIDEO_TEST_MODEL", model);
        startActivity(intent);
    }

    private void setPlayerListeners() {
        mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override public void onPrepared(IMediaPlayer mp) {
                Logger.log("VideoPlayerActivity", "onPrepared");
            }
        });
        mVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int i1) {
                Log.e("VideoPlayerActivity", "setOnInfoListener what " + what);
                // Rendering start is the point a stream counts as playing: the selected row is
                // marked, the previously playing row is unmarked and the overlays are hidden.
                // Example: playingIndex 0 and selectedIndex 2 mark row 2, clear row 0 and set
                // playingIndex to 2.
                if (IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                    ContactCard device = (ContactCard) adapter.getData().get(selectedIndex);
                    device.setVip(true);
                    adapter.notifyItemChanged(selectedIndex);
                    if (playingIndex != selectedIndex) {
                        // The bounds check covers a playingIndex left over from a longer list that
                        // has since been replaced.
                        if (playingIndex < adapter.getData().size()) {
                            ContactCard oldDevice = (ContactCard) adapter.getData().get(playingIndex);
                            oldDevice.setVip(false);
                            adapter.notifyItemChanged(playingIndex);
                        }

                        playingIndex = selectedIndex;
                    }
                    mTvVideoShowTitle.setVisibility(View.GONE);
                    // Clearing the image stops the loading animation that startPlay put there.
                    mLoading.setImageResource(0);
                    mLoading.setVisibility(View.GONE);
                    mThumb.setVisibility(View.GONE);
                    isPlaying = true;
                    mImgPlay.setImageResource(isPlaying ? R.drawable.ic_video_pause : R.drawable.ic_video_play);
                }
                return false;
            }
        });
        mVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override public boolean onError(IMediaPlayer mp, int what, int extra) {
                Logger.log("VideoPlayerActivity", "onError " + what);
                // Any player error restarts the same URL; firstStart false makes startPlay release
                // the failed player first.
                startPlay(false);
                return false;
            }
        });
        mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override public void onCompletion(IMediaPlayer mp) {
                Logger.log("VideoPlayerActivity", "onCompletion " + mp.getMediaInfo());
            }
        });
    }

    /**
     * Called once, from the first onResume; pull-to-refresh requests the device list again.
     */
    private void setupAdapter() {
        adapter = new VideoDeviceAdapter(R.layout.item_video_device, null);
        listHelper = new RefreshListHelper<>(this, adapter, mRecycler, mSmartRefresh);
        listHelper.init();
        listHelper.setEmptyText(getString(R.string.no_device));
        listHelper.setRefreshListener(new RefreshListHelper.RefreshCallback() {
            @Override public void onRefresh() {
                requestDevices();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ContactCard> lists = adapter.getData();
                // selectedIndex is set before the stream request, so the rendering-start handler
                // marks this row once it plays.
                selectedIndex = position;
                presenter.getVideoPlayerInfo(lists.get(position).getMobile());
                mTvStoreName.setText(lists.get(position).getNote());
                mTvCamera.setText(lists.get(position).getEmail());
            }
        });
    }

    private void initTitleBar() {
        setLeftImageRes(R.drawable.back);
        setTitle(getString(R.string.video_patrol_shop));
    }

    /**
     * 调整播放区域宽高
     */
    private void adjustVideoSize() {
        // Forces a 16:9 area at full screen width: a 1080-pixel-wide screen gives 1080 * 9 / 16 =
        // 607 pixels of height after integer division.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mVideoView.getLayoutParams();
        params.width = DensityUtils.getScreenWidth();
        params.height = DensityUtils.getScreenWidth() * 9 / 16;
        mVideoView.setLayoutParams(params);
    }

    private void updateScreenshotVisibility() {
        // The screenshot action is offered only when AppHelper.isModeOne() holds.
        if (AppHelper.isModeOne()) {
            mScreenshotTest.setVisibility(View.VISIBLE);
        } else {
            mScreenshotTest.setVisibility(View.GONE);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        unbinder = ButterKnife.bind(this);
        mVideoView = findViewById(R.id.video_view);

        adjustVideoSize();

        // Native libraries load before any stream is played; native_profileBegin here pairs with
        // native_profileEnd in onDestroy.
        loadNativeLibrary();

        // Must be read before requestDevices runs on the first resume, since that request uses its
        // URLs.
        playerModel = getIntent().getParcelableExtra("VIDEO_MODEL");

        initTitleBar();

        updateScreenshotVisibility();

        registerScreenReceiver();

        setPlayerListeners();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        Logger.log("VideoPlayerActivity", "onDestroy");
        // Releases the player, ends the native profiling begun in loadNativeLibrary, then
        // unregisters the receiver registered in onCreate.
        if (mVideoView != null) {
            mVideoView.release(true);
        }
        IjkMediaPlayer.native_profileEnd();

        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
    }

    @Override protected void onPause() {
        super.onPause();
        Logger.log("VideoPlayerActivity", "onPause");
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        Logger.log("VideoPlayerActivity", "onResume");
        // enabled is an inherited one-shot flag, so list setup, the first device request and the
        // screenshot reset happen only on the first resume.
        if (enabled) {
            enabled = false;
            setupAdapter();
            requestDevices();
            lastScreenshotPath = "";
        }
        // After a screen-off, onStart has already restarted the player, so resume is skipped this
        // once and the flag cleared.
        if (screenOff) {
            screenOff = false;
        } else {
            mVideoView.resume();
        }
    }

    @Override protected void onStart() {
        super.onStart();
        Log.e("VideoPlayerActivity", "onStart");
        // Runs only once a URL is known. Because onStop stopped playback, a return after
        // screen-off rebuilds the player through startPlay(false); otherwise start is called on
        // the existing view.
        if (!TextUtils.isEmpty(videoUrl) && !mVideoView.isPlaying()) {
            if (screenOff) {
                startPlay(false);
            } else {
                mVideoView.start();
            }
        }
    }

    @Override protected void onStop() {
        super.onStop();
        Log.e("VideoPlayerActivity", "onStop");
        if (mVideoView != null) {
            // Stopping rather than pausing means onStart has to start playback again on return.
            mVideoView.stopPlayback();
        }
        mTvVideoShowTitle.setVisibility(View.GONE);
    }

    private void loadNativeLibrary() {
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }

    private void togglePlayPause() {
        // The icon follows the flipped flag while the action follows the player's real state: a
        // playing view is paused, anything else is resumed.
        isPlaying = !isPlaying;
        mImgPlay.setImageResource(isPlaying ? R.drawable.ic_video_pause : R.drawable.ic_video_play);
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.resume();
        }
    }

    @OnClick({R.id.img_play, R.id.img_enlarge, R.id.tv_screenshot_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_play:
                togglePlayPause();
                break;
            case R.id.img_enlarge:
                break;
            case R.id.tv_screenshot_test:
                takeScreenshot();
                break;
        }
    }

    @Override public VideoPlayerPresenter createPresenter() {
        return new VideoPlayerPresenter();
    }

    @Override public void showJovisionChannels(NvrChannelsOfJovisionRespBean respBean) {
        // A fresh channel list resets the icon to play until the chosen stream renders.
        isPlaying = false;
        mImgPlay.setImageResource(isPlaying ? R.drawable.ic_video_pause : R.drawable.ic_video_play);
        // Emptiness is judged from the first store's channel list; a null reply, no stores or no
        // channels there all clear the list.
        if (respBean == null || respBean.getData() == null || respBean.getData().size() == 0 || respBean.getData().get(0).getDeviceChannels() == null
                || respBean.getData().get(0).getDeviceChannels().size() == 0) {
            listHelper.setData((List<ContactCard>) null);
        } else {
            List<ContactCard> contactCards = new ArrayList<>();
            // i counts across all stores so indexes match positions in the flattened list: stores
            // with 2 and 3 channels give rows 0 to 4.
            int i = 0;
            boolean selectDefault = true;
            for (NvrChannelsOfJovisionRespBean.DataBean dataBean : respBean.getData()) {
                for (NvrChannelsOfJovisionRespBean.DeviceChannel deviceChannel : dataBean.getDeviceChannels()) {
                    ContactCard item = toChannelItem(deviceChannel);
                    item.setNote(dataBean.getStoreName());
                    item.setAvatar(dataBean.getStoreId());
                    // The first channel whose online status prints as "1" is auto-selected and
                    // played; later online channels are only listed, and if none is online nothing
                    // plays.
                    if (selectDefault && "1".equals(String.valueOf(deviceChannel.getOnlineStatus()))) {
                        presenter.getVideoPlayerInfo(deviceChannel.getDeviceChannelCode());
                        playingIndex = i;
                        selectedIndex = i;
                        mTvStoreName.setText(dataBean.getStoreName());
                        mTvCamera.setText(item.getEmail());
                        selectDefault = false;
                    }
                    contactCards.add(item);
                    i++;
                }
            }
            listHelper.setData(contactCards);
        }
    }

    /**
     * Row fields: mobile holds the channel code used to request its stream, email the camera name
     * shown in mTvCamera, company the online status as text.
     */
    private ContactCard toChannelItem(NvrChannelsOfJovisionRespBean.DeviceChannel deviceChannel) {
        ContactCard item = new ContactCard();
        item.setMobile(deviceChannel.getDeviceChannelCode());
        item.onChanged(deviceChannel.getDeviceChannelCode());
        item.setEmail(deviceChannel.getName());
        item.setCompany(String.valueOf(deviceChannel.getOnlineStatus()));
        item.onRemoved(deviceChannel.getDeviceChannelCode());
        return item;
    }

    /**
     * The reply's data is the stream URL itself; a null reply or null data leaves the current URL
     * and playback unchanged.
     */
    @Override public void showVideoPlayer(VideoPlayerResponseBean responseBean) {
        if (responseBean != null && responseBean.getData() != null) {
            videoUrl = responseBean.getData();
            startPlay(true);
        }
    }

    /**
     * firstStart is true for a new stream reply and false for a restart after an error or
     * screen-off.
     */
    private void startPlay(boolean firstStart) {
        Logger.log("VideoPlayerActivity", "startPlay url " + videoUrl);
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }

        Log.e("VideoPlayerActivity", "mVideoView start");

        // An existing player is released if it is still playing or when restarting, so the new URI
        // is opened on a released player in those cases.
        if (mVideoView.isPlaying() || !firstStart) {
            Logger.log("VideoPlayerActivity", "startPlay release");
            mVideoView.releasePlayer(this);
        }

        mVideoView.setVideoURI(Uri.parse(videoUrl));
        mVideoView.setAspectRatio(0);
        mVideoView.start();

        // Shows the animated loading drawable, which the rendering-start handler clears once
        // frames appear.
        GlideApp.withActivity(this)
            .loadResourceId(R.drawable.loading)
            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
            .into(mLoading);
        mLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Listens for screen-off, screen-on and user-present broadcasts; the receiver is unregistered
     * in onDestroy.
     */
    private void registerScreenReceiver() {
        screenReceiver = new ScreenStateReceiver();
        if (screenReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            registerReceiver(screenReceiver, filter);
        }
    }

    private class ScreenStateReceiver extends BroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            // Only screen-off changes state; the other two actions just log or do nothing.
            if (Intent.ACTION_SCREEN_ON.equals(action)) {

            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                Logger.log("VideoPlayerActivity", "ACTION_SCREEN_OFF");
                screenOff = true;
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                // 解锁
                Logger.log("VideoPlayerActivity", "ACTION_USER_PRESENT");
            }
        }
    }
}
