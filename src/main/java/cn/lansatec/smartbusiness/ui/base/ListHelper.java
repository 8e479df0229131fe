/*
 * Wires a RecyclerView to a given adapter with a vertical linear layout and tracks whether the
 * list is scrolled to its top; init does the wiring, and setData only replaces the adapter's data,
 * with no empty-page or refresh handling.
 */
package cn.lansatec.smartbusiness.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.lansatec.smartbusiness.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ListHelper<T> {

  private RecyclerView recyclerView;
  protected View emptyView;

  private Context context;
  private BaseQuickAdapter adapter;

  protected boolean isTop;
  protected int scrollOffset;

  public ListHelper(@NonNull Context context, @NonNull BaseQuickAdapter adapter,
      @NonNull RecyclerView recyclerView) {
    this.context = context;
    this.adapter = adapter;
    this.recyclerView = recyclerView;
  }


  private void initEmptyView() {
    emptyView = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
    TextView emptyText = emptyView.findViewById(R.id.tv_empty);
  }


  private void initScrollListener() {
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // scrollOffset sums every vertical delta since init, so scrolling down 120 and then up 120
        // gives 0 and sets isTop, while any positive total clears it.
        scrollOffset += dy;
        if(scrollOffset <= 0){
          isTop = true;
        }else{
          isTop = false;
        }
      }
    });
  }

  public void init() {
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(adapter);
    // Each call to init adds another scroll listener, so calling it twice counts every dy twice.
    initScrollListener();
    initEmptyView();
  }

  public void setData(List<T> data) {
    adapter.setNewData(data);
  }



}
