/*
 * Base fragment that keeps a weak reference to its host activity, optionally wires a shared
 * toolbar layout, and turns presenter error callbacks into short error toasts shown through that
 * activity. onAttach must run before onViewCreated or the error callbacks, because all of them
 * read activityRef. Toolbar views are looked up only when a subclass overrides hasToolbar to
 * return true. The navigation button and the left icon and text all route to onBackClick, which
 * pops the fragment, while the right icon and text route to onRightClick for subclasses to
 * override. Views missing from the layout stay null and are simply not wired.
 */
package cn.lansatec.smartbusiness.ui.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.base.BaseView;

import com.xujiaji.happybubble.BubbleDialog;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import java.lang.ref.WeakReference;

/**
 * Fragment的通用继承类
 *
 */
public abstract class BaseFragment extends SwipeBackFragment implements BaseView {
  /**
   * These toolbar views stay null unless hasToolbar returns true and the layout contains the
   * matching id.
   */
  public Toolbar toolbar;
  public ImageView rightIcon;
  public ImageView leftIcon;
  public TextView rightText;
  public TextView leftText;
  public TextView titleText;
  //避免内存泄漏存储activity
  public WeakReference<BaseActivity> activityRef;
  // 自定义的气泡框
  protected BubbleDialog bubbleDialog;
  protected Unbinder binder;
  protected boolean enableBack = true;


  /**
   * Shows the drawable in the left icon and hides the left text, so the two never show together;
   * does nothing if the toolbar or left icon was not found.
   */
  public void setLeftIcon(Drawable resId) {
    if (toolbar != null && leftIcon != null) {
      if (leftText != null) {
        leftText.setVisibility(View.GONE);
      }
      leftIcon.setVisibility(View.VISIBLE);
      leftIcon.setImageDrawable(resId);
    }
  }

  /**
   * The default back action pops this fragment; subclasses override it to intercept all three back
   * controls wired in onViewCreated.
   */
  public void onBackClick(View v) {
    pop();
  }

  public void setLeftIconRes(int res) {
    setLeftIcon(getResources().getDrawable(res));
  }


  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cast requires the host activity to be a BaseActivity; any other host throws
    // ClassCastException here.
    activityRef = new WeakReference<BaseActivity>((BaseActivity) activity);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (hasToolbar()) {
      toolbar = view.findViewById(R.id.toolbar);
      rightIcon = view.findViewById(R.id.right_icon);
      rightText = view.findViewById(R.id.right_text);
      titleText = view.findViewById(R.id.title);
      leftIcon = view.findViewById(R.id.left_icon);
      leftText = view.findViewById(R.id.left_text);
      if (toolbar != null) {
        // Blanking the toolbar's own title leaves titleText, set through setTitle, as the only
        // visible title.
        toolbar.setTitle("");
        toolbar.showOverflowMenu();
        // activityRef must still hold the activity here, because it is dereferenced without a null
        // check.
        activityRef.get().setSupportActionBar(toolbar);
        // 设置左上角的toolbar的点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onBackClick(v);
          }
        });

        if (leftIcon != null) {
          leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onBackClick(v);
            }
          });
        }
        if (leftText != null) {
          leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onBackClick(v);
            }
          });
        }

        // 设置右边功能按钮的点击事件
        if (rightIcon != null) {
          rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onRightClick(v);
            }
          });
        }
        if (rightText != null) {
          rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onRightClick(v);
            }
          });
        }
      }
    }
  }


  /**
   * Only valid when hasToolbar returns true and the layout has R.id.title; otherwise titleText is
   * null.
   */
  public void setTitle(CharSequence title) {
    titleText.setText(title);
  }

  @Override
  public void onErrorCode(int code) {
    // If the weak reference has been cleared, the error is dropped without a toast.
    if (activityRef.get() == null) {
      return;
    }
    // Only codes 0, 1 and 4 show a toast, each with its own string resource; any other code, for
    // example 2, shows nothing.
    switch (code) {
      case 0:
        activityRef.get().showShortErrorToast(getString(R.string.str_network_exception));
        break;
      case 1:
        activityRef.get().showShortErrorToast(getString(R.string.server_error));
        break;
      case 4:
        activityRef.get().showShortErrorToast(getString(R.string.brvah_load_end));
        break;
      default:
        break;

    }
  }

  @Override
  public void onErrorMessage(String msg) {
    if (activityRef.get() == null) {
      return;
    }
    activityRef.get().showShortErrorToast(msg);
  }

  @Override
  public void onStart2() {
  }

  public void onRightClick(View v) {

  }

  /**
   * Subclasses return true to have onViewCreated look up and wire the toolbar views.
   */
  public boolean hasToolbar() {
    return false;
  }


}
