/*
 * Binds VideoPlayerActivity's annotated view fields by id from the source view. Clicks on the
 * play, enlarge and screenshot views go to onViewClicked with the clicked view, through debouncing
 * listeners. Each lookup is required, so a layout missing any of these ids fails during binding,
 * with the field description in the message. unbind reverses this: it nulls every bound field,
 * detaches the three listeners and marks the binding cleared.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.ijkplayer.media.example.media.IjkVideoView;
import cn.lansatec.smartbusiness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    private VideoPlayerActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view1;
    private View view2;
    private View view3;

    @UiThread
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
        this.target = target;

        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", IjkVideoView.class);
        target.mTvVideoShowTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_show_title, "field 'mTvVideoShowTitle'", TextView.class);
        target.mThumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'mThumb'", ImageView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ImageView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mTvNoDevice = Utils.findRequiredViewAsType(source, R.id.tv_no_device, "field 'mTvNoDevice'", TextView.class);
        // Views that are both fields and click targets are found once, cast for the field, then
        // given a listener.
        view1 = Utils.findRequiredView(source, R.id.img_play, "field 'mImgPlay' and method 'onViewClicked'");
        target.mImgPlay = Utils.castView(view1, R.id.img_play, "field 'mImgPlay'", ImageView.class);
        // DebouncingOnClickListener ignores clicks that follow too closely on one already being
        // handled.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.img_enlarge, "field 'mImgEnlarge' and method 'onViewClicked'");
        target.mImgEnlarge = Utils.castView(view2, R.id.img_enlarge, "field 'mImgEnlarge'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mTvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'mTvCamera'", TextView.class);
        view3 = Utils.findRequiredView(source, R.id.tv_screenshot_test, "field 'mScreenshotTest' and method 'onViewClicked'");
        target.mScreenshotTest = Utils.castView(view3, R.id.tv_screenshot_test, "field 'mScreenshotTest'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        // Nulling target first makes a second unbind fail here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;
        target.mTvVideoShowTitle = null;
        target.mThumb = null;
        target.mLoading = null;
        target.mRecycler = null;
        target.mSmartRefresh = null;
        target.mTvNoDevice = null;
        target.mImgPlay = null;
        target.mImgEnlarge = null;
        target.mTvStoreName = null;
        target.mTvCamera = null;
        target.mScreenshotTest = null;

        // Listeners are removed so the views no longer call into the activity after unbind.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
