/*
 * Keeps a SelectDateModel in step with date-change events and turns its day, week or month range
 * into display text. applySelection copies the chosen range from a DateChangeEvent into the model.
 * showDate then reads that model and uses formatDate to build the start and end parts.
 * getRunStatus and getDateTypeName map small status codes to request strings.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.text.TextUtils;
import android.widget.TextView;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.event.DateChangeEvent;
import cn.lansatec.smartbusiness.model.local.SelectDateModel;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;

public class SelectDateUtils {

    /**
     * 更新选择时间
     */
    public static void applySelection(int action, DateChangeEvent event, SelectDateModel dateModel){
        // Action 0 stores a single day, 1 a week range and 2 a month range; any other action
        // leaves the index and the dates as they were.
        switch (action) {
            case 0:
                dateModel.setSelectedIndex(0);
                dateModel.setDate(event.getStartDate());
                break;
            case 1:
                dateModel.setSelectedIndex(1);
                dateModel.setWeekStart(event.getStartDate());
                dateModel.setWeekEnd(event.getEndDate());
                break;
            case 2:
                dateModel.setSelectedIndex(2);
                dateModel.setMonthStart(event.getStartDate());
                dateModel.setMonthEnd(event.getEndDate());
                break;
            default:
                break;
        }

        // Runs for every action, unknown ones included, so the enabled flag always follows the
        // event.
        dateModel.setEnabled(event.isEnabled());
    }

    /**
     * 将事件中的时间信息读取并构造成字符串
     */
    public static String formatDate(String curData, boolean isS, SelectDateModel dateModel, BaseActivity mActivity) {
        String result = curData;

        // 保障时间为正确的时间,不为空字符串且为8位
        if (!TextUtils.isEmpty(result) && curData.length() == 8){
            StringBuilder sb = new StringBuilder();
            sb.append(curData.substring(0,4)).append(".").append(curData.substring(4,6)).append(".")
                    .append(curData.substring(6, 8));
            // isS marks the end or only part: a start part gets a trailing dash, and only an end
            // part can get the label.
            if (!isS) sb.append("-");
            // The label for the current day, week or month is added only while the model is
            // enabled.
            if (dateModel.isEnabled() && isS) {
                switch (dateModel.getSelectedIndex()) {
                    case 0:
                        sb.append("(").append(mActivity.getString(R.string.this_day)).append(")");
                        break;
                    case 1:
                        sb.append("(").append(mActivity.getString(R.string.this_week)).append(")");
                        break;
                    case 2:
                        sb.append("(").append(mActivity.getString(R.string.this_month)).append(")");
                        break;
                    default:
                        break;
                }
            }
            result = sb.toString(); // 读取时间日期信息
        }

        return result;
    }

    /**
     * 将事件中的时间信息读取并展示
     */
    public static void showDate(TextView mTvShowTime, SelectDateModel dateModel, BaseActivity mActivity){
        // 读取TextView和用户选择时间日期信息
        if (null != mTvShowTime && null != dateModel) {
            // Index 0 prints one date with its label; index 1, and any other index through the
            // else branch, prints the start and end joined as YYYY.MM.DD-YYYY.MM.DD(label).
            if (dateModel.getSelectedIndex() == 0) {
                mTvShowTime.setText(formatDate(String.valueOf(dateModel.getDate()),true, dateModel, mActivity));
            } else if (dateModel.getSelectedIndex() == 1) {
                mTvShowTime.setText(new StringBuilder(formatDate(String.valueOf(dateModel.getWeekStart()),false, dateModel
                        , mActivity)).append(formatDate(String.valueOf(dateModel.getWeekEnd()),true, dateModel, mActivity)));
            } else {
                mTvShowTime.setText(new StringBuilder(formatDate(String.valueOf(dateModel.getMonthStart()),false, dateModel,
                        mActivity)).append(formatDate(String.valueOf(dateModel.getMonthEnd()),true, dateModel, mActivity)).toString());
            }
        }
    }

    /**
     * Status 1 maps to "2", 2 maps to "3", and anything else maps to an empty string.
     */
    public static String getRunStatus(int status){
        switch (status) {
            case 1:
                return "2";
            case 2:
                return "3";
            default:
                return "";
        }
    }

    /**
     * Status 1 gives "week", 2 gives "month", and every other value falls back to "day".
     */
    public static String getDateTypeName(int status){
        switch (status) {
            case 1:
                return "week";
            case 2:
                return "month";
            default:
                return "day";
        }
    }
}
