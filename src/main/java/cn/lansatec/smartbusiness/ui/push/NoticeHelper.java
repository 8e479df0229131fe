package cn.lansatec.smartbusiness.ui.push;

/**
 * Unread push notices of the push tab's lists, by push type: 2 VIP, 3 push list, 4 filter, 5 latent.
 */
public class NoticeHelper {
    private final int[] counts = new int[6];

    /** A push of this type arrived (receiver.PushReceiver). */
    public void raiseNotice(int type) {
        counts[type]++;
    }

    public boolean isVipNoticeShown() {
        return counts[2] > 0;
    }

    public int getVipNoticeCount() {
        return counts[2];
    }

    public void clearVipNotice() {
        counts[2] = 0;
    }

    public boolean isPushListNoticeShown() {
        return counts[3] > 0;
    }

    public int getPushListNoticeCount() {
        return counts[3];
    }

    public void clearPushListNotice() {
        counts[3] = 0;
    }

    public boolean isFilterNoticeShown() {
        return counts[4] > 0;
    }

    public int getFilterNoticeCount() {
        return counts[4];
    }

    public void clearFilterNotice() {
        counts[4] = 0;
    }

    public boolean isLatentNoticeShown() {
        return counts[5] > 0;
    }

    public int getLatentNoticeCount() {
        return counts[5];
    }

    public void clearLatentNotice() {
        counts[5] = 0;
    }
}
