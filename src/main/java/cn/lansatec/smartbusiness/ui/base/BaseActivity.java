/*
 * Base class for app screens. onCreate hides the soft keyboard and builds two spinner overlays
 * that the user cannot cancel, one labelled with the detecting string and one with the uploading
 * string; subclasses show them and later close them through dismissProgress and
 * dismissSecondaryProgress. When a subclass returns true from hasToolbar, setContentView finds the
 * toolbar and its left, right and title views by id and routes their clicks to onLeftClick and
 * onRightClick. Errors reported through the BaseView callbacks become toasts, and
 * attachBaseContext chooses English or Simplified Chinese from a stored preference before any
 * resource is loaded.
 */
package cn.lansatec.smartbusiness.ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.thirdview.progressHUD.CwProgressHUD;
import cn.lansatec.smartbusiness.util.PreferenceUtil;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.common.LanguageUtils;

import com.xujiaji.happybubble.BubbleDialog;

import java.util.Locale;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity implements BaseView {

    /**
     * Toolbar views stay null unless hasToolbar returns true and the layout has matching ids, so
     * every setter below checks them for null before use.
     */
    public Toolbar toolbar;
    public ImageView rightImageView;
    public TextView rightTextView;

    public TextView titleTextView;

    public ImageView leftImageView;
    protected BubbleDialog bubbleDialog;
    public TextView leftTextView;
    protected boolean enabled = true;

    /**
     * Created in onCreate and reused for the activity's lifetime; neither can be cancelled by the
     * user, so whoever shows one must call the matching dismiss method when the work ends.
     */
    public CwProgressHUD progressHud;
    public CwProgressHUD secondaryProgressHud;
    /**
     * Single shared toast: showToast creates it on first use and afterwards only restyles and
     * relabels the same object.
     */
    private Toast toast;
    /**
     * Assigned by subclasses that bind views with Butter Knife; onDestroy releases the bindings
     * only when it is non-null.
     */
    protected Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置软键盘不自动弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Both overlays share style, mode, dim amount and non-cancellable setting and differ only
        // in their label.
        CwProgressHUD hud = CwProgressHUD.create(this);
        hud.setStyle(CwProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setLabel(getString(R.string.detecting));
        hud.setMode(2);
        hud.setCancellable(false);
        hud.setDimAmount(0.5f);
        progressHud = hud;
        CwProgressHUD secondaryHud = CwProgressHUD.create(this);
        secondaryHud.setStyle(CwProgressHUD.Style.SPIN_INDETERMINATE);
        secondaryHud.setLabel(getString(R.string.uploading));
        secondaryHud.setMode(2);
        secondaryHud.setCancellable(false);
        secondaryHud.setDimAmount(0.5f);
        secondaryProgressHud = secondaryHud;
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (hasToolbar()) {
            toolbar = (Toolbar) findViewById(R.id.toolbar);

            rightImageView = (ImageView) findViewById(R.id.sr1);
            rightTextView = (TextView) findViewById(R.id.action_right);

            titleTextView = (TextView) findViewById(R.id.action_title);

            leftImageView = (ImageView) findViewById(R.id.sr2);
            leftTextView = (TextView) findViewById(R.id.action_left);
            initToolbar();
        }
    }

    /**
     * @return true if the layout contains a toolbar
     */
    protected boolean hasToolbar() {
        // Default is no toolbar; subclasses whose layout contains the toolbar ids override this to
        // return true, otherwise all toolbar fields stay null.
        return false;
    }


    /**
     * Clears the toolbar's built-in title so only titleTextView shows text, installs the toolbar
     * as the action bar, then routes the navigation icon and both left views to onLeftClick and
     * both right views to onRightClick.
     */
    private void initToolbar() {
        if (toolbar != null) {
            toolbar.setTitle("");
            //强制显示menu 溢出按钮
            toolbar.showOverflowMenu();
            setSupportActionBar(toolbar);
            //left navigation
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftClick(v);
                }
            });
            //left image
            if (leftImageView != null) {
                leftImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLeftClick(v);
                    }
                });
            }
            //left text
            if (leftTextView != null) {
                leftTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLeftClick(v);
                    }
                });
            }
            //right image
            if (rightImageView != null) {
                rightImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRightClick(v);
                    }
                });
            }
            //right text
            if (rightTextView != null) {
                rightTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRightClick(v);
                    }
                });
            }
        }
    }

    /**
     * left click
     */
    public void onLeftClick(View v) {
        // The default left action closes the screen like a back button; subclasses override this
        // to do something else.
        finish();
    }

    /**
     * right click
     */
    public void onRightClick(View v) {
    }


    /**
     * setLeftImage
     *
     * @param drawable
     */
    public void setLeftImage(Drawable drawable) {
        // Image and text on one side are exclusive: showing the left image hides the left text.
        // Nothing happens when there is no toolbar, for example before setContentView or when
        // hasToolbar is false.
        if (toolbar != null && leftImageView != null) {
            if (leftTextView != null) {
                leftTextView.setVisibility(View.GONE);
            }
            leftImageView.setVisibility(View.VISIBLE);
            leftImageView.setImageDrawable(drawable);
        }
    }

    public void setLeftImageRes(int res) {
        setLeftImage(getResources().getDrawable(res));
    }

    /**
     * Text that StringUtil.isNotEmpty accepts shows the right text and hides the right image; any
     * other value hides both right views, which is the way to clear the right action.
     */
    public void setRightText(String s) {
        if (toolbar != null && rightTextView != null) {
            if (StringUtil.isNotEmpty(s)) {
                rightTextView.setVisibility(View.VISIBLE);
                rightTextView.setText(s);
                if (rightImageView != null) {
                    rightImageView.setVisibility(View.GONE);
                }
            } else {
                rightTextView.setVisibility(View.GONE);
                if (rightImageView != null) {
                    rightImageView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Showing the right image hides the right text, the mirror of setRightText.
     */
    public void setRightImageRes(@DrawableRes int res) {
        if (toolbar != null && rightImageView != null) {
            if (rightTextView != null) {
                rightTextView.setVisibility(View.GONE);
            }
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setImageDrawable(getResources().getDrawable(res));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title is copied into titleTextView because initToolbar blanks the toolbar's own
        // title.
        super.setTitle(title);
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    /**
     * @param string error message
     */
    @Override
    public void onErrorMessage(String string) {
        showShortToast(string);
    }


    /**
     * navigate to target activity
     *
     * @param target        target activity
     * @param shouldBeFinal true if finish is need
     */

    public void navigateTo(Class target, boolean shouldBeFinal) {
        // Starts the target with a plain intent; when shouldBeFinal is true the current screen
        // finishes straight away, so pressing back will not return to it.
        Intent intent = new Intent(this, target);
        startActivity(intent);
        if (shouldBeFinal) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * Short and long variants use the normal background; showShortErrorToast is the same call with
     * the error background.
     */
    public void showShortToast(String msg) {
        showToast(msg, true, false);
    }

    public void showLongToast(String msg) {
        showToast(msg, true, true);
    }

    @SuppressLint("ShowToast")
    public void showShortErrorToast(String msg) {
        showToast(msg, false, false);
    }


    public void showCenteredToast(String msg) {
        // A separate system toast that is independent of the shared one, centered and moved 180
        // pixels up by the negative y offset.
        Toast centeredToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        centeredToast.setGravity(Gravity.CENTER, 0, -180);
        centeredToast.show();
    }


    @SuppressLint("ShowToast")
    public void showToast(String msg, boolean isNormal, boolean isLong) {
        // The first call inflates the custom layout and creates the Toast on the application
        // context; later calls reuse it and only swap background, text and duration. isNormal
        // chooses the normal or the error background and isLong chooses LENGTH_LONG over
        // LENGTH_SHORT. Example: showShortErrorToast("x") arrives as isNormal=false and
        // isLong=false, so it gets the error background and a short duration.
        if (toast == null) {
            View toastView = LayoutInflater.from(this).inflate(R.layout.layout_toast_item, null);
            toastView.setBackground(getResources().getDrawable(isNormal ? R.drawable.shape_toast_bg : R.drawable.shape_toast_bg_error));
            ((TextView) (toastView.findViewById(R.id.toast_title_tv))).setText(msg);
            toast = new Toast(this.getApplicationContext());
            //duration
            toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setView(toastView);
        } else {
            View toastView = toast.getView();
            toastView.setBackground(getResources().getDrawable(isNormal ? R.drawable.shape_toast_bg : R.drawable.shape_toast_bg_error));
            ((TextView) (toastView.findViewById(R.id.toast_title_tv))).setText(msg);
            toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    @Override
    protected void attachBaseContext(Context context) {
        // This runs before onCreate, so the chosen locale applies to every resource lookup in the
        // activity, including the overlay labels. Only the exact value en_US selects English; an
        // empty, missing or any other value falls back to Simplified Chinese.
        String language = PreferenceUtil.getString(context, "PREF_LANGUAGE", "");
        Locale locale;
        if ("en_US".equals(language)) {
            locale = Locale.ENGLISH;

        } else {
            locale = Locale.SIMPLIFIED_CHINESE;
        }
        super.attachBaseContext(LanguageUtils.applyLocale(context, locale));
    }


    @Override
    public void onErrorCode(int errorCode) {
        // Codes 0, 1 and 4 each show a fixed message string; any other code is ignored and shows
        // nothing.
        switch (errorCode) {
            case 0:
                showShortToast(getString(R.string.toast_error_500));
                break;
            case 1:
                showShortToast(getString(R.string.toast_error_403));
                break;
            case 4:
                showShortToast(getString(R.string.toast_error_phone));
                break;
        }
    }

    @Override
    public void onStart2() {
    }

    public void dismissProgress() {
        // The isShowing check makes these calls do nothing when the overlay is already closed, so
        // every completion path can call them.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    public void dismissSecondaryProgress() {
        if (secondaryProgressHud != null && secondaryProgressHud.isShowing()) {
            secondaryProgressHud.dismiss();
        }
    }


}
