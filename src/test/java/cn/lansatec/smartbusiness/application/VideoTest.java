/*
 * Tests the video patrol page. It should play a channel, switch on a tap, pause and resume, limit
 * a store user to that user's store, and show an empty row for a store without channels.
 * `channels` reads the page's adapter data as `ContactCard`s. On this page the `isVip` flag marks
 * the playing row, and `waitForPlaying` waits until only the expected row has it and the video
 * view plays. `ScreenshotTest` reuses both helpers to start from a playing channel.
 */
package cn.lansatec.smartbusiness.application;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import cn.lansatec.ijkplayer.media.example.media.IjkVideoView;
import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.local.ContactCard;
import cn.lansatec.smartbusiness.model.local.VideoPlayerModel;
import cn.lansatec.smartbusiness.ui.application.VideoPlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VideoTest extends ApplicationFlow {

    @SuppressWarnings("unchecked")
    static List<ContactCard> channels(VideoPlayerActivity page) {
        // The channel list's data is taken to be `ContactCard`s, hence the unchecked cast.
        return (List<ContactCard>) adapter(page, R.id.recycler).getData();
    }

    /** Waits until the channel at this row plays, marked in the list. */
    static void waitForPlaying(final VideoPlayerActivity page, final int position) {
        waitFor("channel " + position + " playing", new Condition() {
            @Override
            public boolean holds() {
                List<ContactCard> list = channels(page);
                for (int i = 0; i < list.size(); i++) {
                    // Each row's flag must equal whether it is the wanted row, so a mark left on
                    // the previously playing row keeps the wait going.
                    if (list.get(i).isVip() != (i == position)) {
                        return false;
                    }
                }
                return ((IjkVideoView) page.findViewById(R.id.video_view)).isPlaying();
            }
        });
    }

    @Test
    public void playsTheFirstOnlineChannelSwitchesOnTapAndPauses() {
        VideoPlayerActivity page = open(loginAs(ADMIN), R.string.video_patrol_shop, VideoPlayerActivity.class);
        // The list should hold one row per backend device of type "camera".
        waitForRows(page, R.id.recycler, rows("devices", "type", "camera").size());
        assertEquals("1", channels(page).get(0).getCompany());
        waitForPlaying(page, 0);
        assertEquals(channels(page).get(0).getNote(), text(page, R.id.tv_store_name));

        // The last row is different from the first as long as there are at least two cameras.
        int other = channels(page).size() - 1;
        click(row(page, R.id.recycler, other));
        waitForPlaying(page, other);
        assertEquals(channels(page).get(other).getNote(), text(page, R.id.tv_store_name));
        // After the switch, the header shows the new channel's store (`getNote`) and camera
        // (`getEmail`).
        assertEquals(channels(page).get(other).getEmail(), text(page, R.id.tv_camera));

        IjkVideoView video = page.findViewById(R.id.video_view);
        // `img_play` toggles playback: the first tap pauses and the second resumes.
        click(page, R.id.img_play);
        assertFalse(video.isPlaying());
        click(page, R.id.img_play);
        assertTrue(video.isPlaying());
    }

    @Test
    public void aStoreUserPatrolsItsOwnStore() {
        VideoPlayerActivity page = open(loginAs(MANAGER), R.string.video_patrol_shop, VideoPlayerActivity.class);
        waitForPlaying(page, 0);
        // The channel request the page last sent must carry only the manager's store s1.
        assertEquals("[\"s1\"]", backend.lastAsked("jovision/device/channel/list").get("storeIds").toString());
    }

    @Test
    public void aStoreWithNoChannelsShowsTheEmptyText() {
        loginAs(MANAGER);
        // The page is opened directly for store s3 through the "VIDEO_MODEL" extra.
        Intent intent = new Intent(app, VideoPlayerActivity.class)
                .putExtra("VIDEO_MODEL", new VideoPlayerModel(2, Collections.singletonList("s3")));
        final VideoPlayerActivity page = start(VideoPlayerActivity.class, intent);
        waitFor("the empty text", new Condition() {
            @Override
            public boolean holds() {
                // With no channels the adapter still reports one item, the empty row, whose
                // `tv_empty` text must be `no_device`.
                return channels(page).isEmpty() && adapter(page, R.id.recycler).getItemCount() == 1
                        && page.getString(R.string.no_device).equals(((TextView) row(page, R.id.recycler, 0).findViewById(R.id.tv_empty)).getText().toString());
            }
        });
    }
}
