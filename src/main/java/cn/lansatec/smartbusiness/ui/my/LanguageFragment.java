/*
 * A language picker offering Simplified Chinese and English as a single-choice list. loadLanguages
 * builds the entries, marks the current language as enabled, then sets up the RecyclerView.
 * Tapping a row moves the enabled flag to that row. Saving posts a FlagHolder that says whether
 * English is chosen, then closes the page. selectedIndex tracks the enabled row so that a tap can
 * switch off the previous one.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.LanguageListAdapter;
import cn.lansatec.smartbusiness.event.FlagHolder;
import cn.lansatec.smartbusiness.model.local.NamedFlag;
import cn.lansatec.smartbusiness.ui.base.BaseFragment;
import cn.lansatec.smartbusiness.util.common.LanguageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 语言
 */

public class LanguageFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Index 0 is Chinese and index 1 is English; the save handler relies on this order.
     */
    List<NamedFlag> languages = new ArrayList<>();
    private BaseQuickAdapter languageAdapter;
    private int selectedIndex = 0;

    private void setupRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get()));
        languageAdapter = new LanguageListAdapter(R.layout.item_language,languages,this);
        mRecyclerView.setAdapter(languageAdapter);
        languageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected row changes nothing; another row swaps the two flags, for
                // example from 0 to 1 English becomes enabled, Chinese is disabled, and
                // selectedIndex becomes 1.
                if (selectedIndex != position) {
                    ((NamedFlag) languages.get(position)).setEnabled(true);
                    ((NamedFlag) languages.get(selectedIndex)).setEnabled(false);
                    languageAdapter.notifyDataSetChanged();
                }
                selectedIndex = position;
            }
        });
    }

    private void loadLanguages() {
        NamedFlag chinese = new NamedFlag("简体中文", true);
        NamedFlag english = new NamedFlag("English", false);
        languages.add(chinese);
        languages.add(english);

        // Chinese is enabled by default; if the device is already in English, the flags and
        // selectedIndex move to the English entry.
        if(LanguageUtils.isEnglish(activityRef.get())){
            languages.get(0).setEnabled(false);
            languages.get(1).setEnabled(true);
            selectedIndex = 1;
        }
        // The recycler is set up only after the list and selection are final, so the first drawing
        // already shows the right row enabled.
        setupRecycler();
    }

    private void setupTitle() {
        setTitle((CharSequence) getString(R.string.str_language));
        setLeftIconRes(R.drawable.ic_toolbar_back);
    }

    public static LanguageFragment newInstance() {
        return new LanguageFragment();
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_language, container, false);
        binder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @OnClick(R.id.btn_save)
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_save) {
            // The event carries only whether the English entry is enabled, so true means English
            // and false means Chinese.
            EventBus.getDefault().post(new FlagHolder(languages.get(1).isEnabled()));
            pop();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTitle();
        loadLanguages();
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }
}
