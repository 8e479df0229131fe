/*
 * Holds four strings for the screenshot test screen and passes them as a Parcelable. Callers
 * create it with the no-arg constructor and fill it through the setters before it is parcelled.
 * writeToParcel and the Parcel constructor share one order, and CREATOR rebuilds the object.
 */
package cn.lansatec.smartbusiness.model.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Hands the playing channel to ScreenshotTestActivity: deviceName = store id, screenshotPath = store name, result = channel code.
 */
public class ScreenShotTestModel implements Parcelable {
    private String testName;
    private String deviceName;
    private String screenshotPath;
    private String result;

    /**
     * Fields start as null; any field not set is parcelled and read back as null.
     */
    public ScreenShotTestModel() {
    }

    /**
     * Reads testName, deviceName, screenshotPath and result in the order they are written; since
     * all four are Strings, a mismatch would not throw but would mix up values.
     */
    protected ScreenShotTestModel(Parcel in) {
        testName = in.readString();
        deviceName = in.readString();
        screenshotPath = in.readString();
        result = in.readString();
    }

    public String getTestName() { return testName; }
    public String getDeviceName() { return deviceName; }
    public String getScreenshotPath() { return screenshotPath; }
    public String getResult() { return result; }
    public void setTestName(String testName) { this.testName = testName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public void setScreenshotPath(String screenshotPath) { this.screenshotPath = screenshotPath; }
    public void setResult(String result) { this.result = result; }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changing this order means changing the Parcel constructor the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(testName);
        dest.writeString(deviceName);
        dest.writeString(screenshotPath);
        dest.writeString(result);
    }

    /**
     * Android finds this field by name to rebuild the model after it passes through an Intent or
     * Bundle.
     */
    public static final Creator<ScreenShotTestModel> CREATOR = new Creator<ScreenShotTestModel>() {
        @Override
        public ScreenShotTestModel createFromParcel(Parcel in) {
            return new ScreenShotTestModel(in);
        }

        @Override
        public ScreenShotTestModel[] newArray(int size) {
            return new ScreenShotTestModel[size];
        }
    };
}
