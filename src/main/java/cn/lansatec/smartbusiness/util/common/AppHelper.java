/*
 * Static helpers for the UI: string formatting, reading the saved language and logged-in account
 * from preferences, role checks against the stored user record, and a bubble menu anchored to an
 * image. Most methods read application-wide state through CwApplication.instance, so they assume
 * the application object already exists when they run.
 */
package cn.lansatec.smartbusiness.util.common;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.data.db.manager.UserInfoManager;
import cn.lansatec.smartbusiness.data.bean.UserBean;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.thirdview.BubbleMenuDialog;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.ui.main.CwApplication;
import cn.lansatec.smartbusiness.util.ImageUtils;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.PreferenceUtil;

import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

public class AppHelper {

    /**
     * Inserts a dash after the third and seventh characters, e.g. "13812345678" becomes
     * "138-1234-5678". Input shorter than three characters comes back unchanged, and null yields
     * an empty string.
     */
    public static String formatWithDashes(String data) {
        if (data == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length(); i++) {
            sb.append(data.charAt(i));
            if (i==2 || i==6) {
                sb.append("-");
            }
        }
        return sb.toString();
    }

    /**
     * An unset language counts as Chinese here, but unlike getLanguage nothing is written back to
     * preferences.
     */
    public static boolean isChineseLanguage() {
        String language = PreferenceUtil.getString(CwApplication.instance, "PREF_LANGUAGE", "");
        return StringUtil.isEmpty(language)||"zh_CN".equals(language);
    }

    public static boolean isModeOne() {
        return AppConstants.nodeType == 1;
    }

    /**
     * Returns false when no account is saved or the account has no stored user; otherwise the
     * user's job must equal the literal "店员".
     */
    public static boolean isClerk() {
        String account = PreferenceUtil.getString(CwApplication.instance, "PREF_ACCOUNT");
        if(StringUtil.isNotEmpty(account)) {
            UserBean user = UserInfoManager.getInstance().findUser(account);
            if (user != null) {
                return "店员".equals(user.getJob());
            }
        }
        return false;
    }

    /**
     * Uses the same account lookup as isClerk and accepts either of the two job titles compared
     * below.
     */
    public static boolean isManagerOrAdmin() {
        String account = PreferenceUtil.getString(CwApplication.instance, "PREF_ACCOUNT");
        if(StringUtil.isNotEmpty(account)) {
            UserBean user = UserInfoManager.getInstance().findUser(account);
            if (user != null) {
                return "店长".equals(user.getJob()) || "企业管理员".equals(user.getJob());
            }
        }
        return false;
    }


    public static boolean isModeTwo() {
        return AppConstants.nodeType == 2;
    }

    /**
     * 1 and 2 map to localized strings; any other code gives an empty string.
     */
    public static String getSexName(int sex) {
        if (sex == 1) {
            return CwApplication.instance.getString(R.string.male);
        } else if (sex == 2) {
            return CwApplication.instance.getString(R.string.female);
        } else {
            return "";
        }
    }

    /**
     * The first call with no saved language stores "zh_CN", so later reads of PREF_LANGUAGE see a
     * value.
     */
    public static String getLanguage() {
        String language = PreferenceUtil.getString(CwApplication.instance, "PREF_LANGUAGE", "");
        if (StringUtil.isEmpty(language)) {
            language = "zh_CN";
            PreferenceUtil.put(CwApplication.instance, "PREF_LANGUAGE", language);
        }
        return language;
    }

    /**
     * Shows the menu below the anchor. Tapping it runs ImageUtils.performImageAction on the
     * anchor, and listener.onComplete is called only when that action reports completion. The
     * dialog is returned so the caller can dismiss it.
     */
    public static BubbleDialog showBubbleDialog(final BaseActivity activity, final ImageView anchor, final CompleteListener listener) {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_bubble, null);
        BubbleMenuDialog bubbleDialog = new BubbleMenuDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageUtils.performImageAction(activity, anchor, new ImageUtils.ImageActionCallback() {
                    @Override
                    public void onActionComplete() {
                        listener.onComplete();
                    }

                });
            }
        });

        bubbleDialog.setPosition(BubbleDialog.Position.BOTTOM);
        bubbleDialog.setBubbleLayout(bubbleLayout);
        bubbleDialog.setClickedView(anchor);
        bubbleDialog.show();

        return bubbleDialog;
    }

    /**
     * The result is truncated, e.g. 3dp at density 1.5 gives 4.5, returned as 4.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

}
